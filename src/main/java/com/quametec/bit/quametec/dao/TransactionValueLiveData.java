package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import java.util.concurrent.Executor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

/**
 * Yields the first column of the first row. It is null when there are no rows or that value is
 * NULL.
 */
class TransactionValueLiveData extends ComputableLiveData<Integer> {
  final TransactionDaoImpl dao;

  private InvalidationTracker.Observer observer;

  final RoomSQLiteQuery query;

  TransactionValueLiveData(TransactionDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.dao=dao;
    this.query=query;
  }

  @Override
  protected Integer compute() {
    if (observer == null) {
      // The observer watches both Transaction and Category, so a change to either table triggers
      // liveData.invalidate().
      observer=new TransactionTableObserver(this, "Transaction","Category");
      dao.__db.getInvalidationTracker().addWeakObserver(observer);
    }

    Integer _result = null;
    final Cursor _cursor = dao.__db.query(query);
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
    // query is reused on every compute() run, so it is released only here.
    query.release();
  }
}
