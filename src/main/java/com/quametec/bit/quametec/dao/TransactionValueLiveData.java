package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.f_2;

import java.util.concurrent.Executor;

import c.s.e_2;
import c.s.j_2;

/**
 * Yields the first column of the first row. It is null when there are no rows or that value is
 * NULL.
 */
class TransactionValueLiveData extends f_2<Integer> {
  final TransactionDaoImpl database;

  private e_2.b_2 observer;

  final j_2 query;

  TransactionValueLiveData(TransactionDaoImpl database, Executor executor, j_2 query) {
    super(executor);
    this.database=database;
    this.query=query;
  }

  @Override
  protected Integer a() {
    if (observer == null) {
      // The observer watches both Transaction and Category, so a change to either table triggers
      // liveData.c().
      observer=new TransactionTableObserver(this, "Transaction","Category");
      database.database.f().b(observer);
    }

    Integer _result = null;
    final Cursor _cursor = database.database.a(query);
    try {
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }

  @Override
  protected void finalize() {
    // query is reused on every a() run, so it is released only here.
    query.c();
  }
}
