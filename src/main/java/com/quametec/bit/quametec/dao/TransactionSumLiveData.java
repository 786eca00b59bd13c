package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Executor;

/**
 * Publishes one nullable Integer from column 0 of the first row of a query, and recomputes it when
 * the Transaction or Category table changes. The first compute() registers a
 * TransactionSumObserver whose callback invalidates this object, so the executor runs compute()
 * again.
 */
class TransactionSumLiveData extends ComputableLiveData<Integer> {
  private Observer observer;

  final RoomSQLiteQuery query;

  final TransactionDaoImpl dao;

  TransactionSumLiveData(TransactionDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected Integer compute() {
    // Kept in a field because the tracker holds it weakly. It is registered only on the first
    // computation.
    if(observer == null) {
      observer = new TransactionSumObserver(this,"Transaction","Category");
      dao.__db.getInvalidationTracker().addWeakObserver(observer);
    }
    Integer _result = null;
    Cursor _cursor = dao.__db.query(query);
    try {
      // An empty cursor and a SQL NULL in column 0 both give null, so observers must handle a null
      // value.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      }
    }finally{
      _cursor.close();
    }
    return _result;
  }

  @Override
  protected void finalize() {
    // Returns the query to Room when this object is collected.
    query.release();
  }
}
