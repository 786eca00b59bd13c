/*
 * Computes one nullable Double from the first column of the first row of its query, rerunning when
 * the Transaction or Category table changes. A TransactionCategoryObserver is registered once, on
 * the first compute. An empty result and a NULL value both yield null, and the query is released
 * only in finalize.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Executor;

class DoubleQueryLiveData extends ComputableLiveData<Double> {
  final RoomSQLiteQuery query;

  private InvalidationTracker.Observer observer;

  DoubleQueryLiveData(TransactionDaoImpl owner, Executor executor,
      RoomSQLiteQuery query) {
    super(executor);
    this.owner = owner;
    this.query = query;
  }

  final TransactionDaoImpl owner;

  @Override
  protected Double compute() {
    if (observer == null) {
      observer = new TransactionCategoryObserver(this, "Transaction","Category");
    owner.__db.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor _cursor = owner.__db.query(query);
    try {
      final Double _result;
      if (_cursor.moveToFirst()) {
        final Double _tmp;
        // A SQL NULL, such as sum() returns over no rows, stays null here instead of becoming 0.0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    query.release();
  }
}
