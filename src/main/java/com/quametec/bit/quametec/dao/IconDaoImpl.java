package com.quametec.bit.quametec.dao;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Icon;

import java.util.List;

import c.s.c_2;
import c.s.g_2;
import c.s.j_2;
import c.s.k_2;
import c.t.a.f_2;

/**
 * Both writes use the b()/k()/d() shape, with d() in finally.
 */
public final class IconDaoImpl implements IconDao {
  final g_2 database;

  private final c_2<Icon> insertionAdapter;

  private final k_2 deleteStatement;

  public IconDaoImpl(g_2 database) {
    this.database = database;
    this.insertionAdapter = new IconInsertionAdapter(this, database);
    this.deleteStatement = new IconDeleteStatement(this, database);
  }

  @Override
  public long[] insertIcons(List<Icon> icons) {
    database.b();
    try {
      long[] _result = insertionAdapter.a(icons);
      database.k();
      return _result;
    } finally {
      database.d();
    }
  }

  @Override
  public void deleteAllIcons() {
    f_2 stmt = deleteStatement.a();
    database.b();
    try {
      stmt.s();
      database.k();
    } finally {
      database.d();
      // The statement is handed back after d(), including on failure.
      deleteStatement.a(stmt);
    }
  }

  @Override
  public LiveData<List<Icon>> getIconsLiveData() {
    // The statement is built once per call and then owned by the returned IconLiveData.
    final String _sql = "select * from Icon";
    final j_2 _statement = j_2.a(_sql, 0);
    return new IconLiveData(this, database.h(), _statement).b();
  }
}
