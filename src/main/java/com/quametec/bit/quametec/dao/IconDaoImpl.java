/*
 * Implements IconDao over a RoomDatabase. The constructor builds a shared insertion adapter and a
 * shared delete statement once. Each read builds a fresh query and hands it to IconLiveData, which
 * runs it on the database's query executor and runs it again after the Icon table changes.
 */
package com.quametec.bit.quametec.dao;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Icon;

import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Both writes use the beginTransaction()/setTransactionSuccessful()/endTransaction() shape, with
 * endTransaction() in finally.
 */
public final class IconDaoImpl implements IconDao {
  /**
   * Package-visible rather than private because IconLiveData reaches the database through iconDao
   * to register its observer and run its query.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<Icon> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public IconDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new IconInsertionAdapter(this, database);
    this.deleteStatement = new IconDeleteStatement(this, database);
  }

  @Override
  public long[] insertAll(List<Icon> icons) {
    database.beginTransaction();
    try {
      long[] _result = insertionAdapter.insertAndReturnIdsArray(icons);
      // If the adapter throws, this line is skipped, so endTransaction in finally rolls back and
      // none of the batch's inserts are kept.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    SupportSQLiteStatement stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is handed back after endTransaction(), including on failure.
      deleteStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<Icon>> getIconsLiveData() {
    final String _sql = "select * from Icon";
    // The query has zero bind arguments. From here IconLiveData owns it and releases it in its
    // finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new IconLiveData(this, database.getQueryExecutor(), _statement).getLiveData();
  }
}
