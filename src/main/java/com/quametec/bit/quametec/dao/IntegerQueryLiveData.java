/*
 * Computes one nullable Integer from the first column of the first row of its query. An
 * IntegerQueryObserver on the Transaction and Category tables, registered on the first compute,
 * triggers a recompute whenever either table changes. No row and a NULL value both give null, and
 * finalize releases the reused query.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Executor;

class IntegerQueryLiveData extends ComputableLiveData<Integer> {
  final RoomSQLiteQuery query;

  private InvalidationTracker.Observer observer;

  IntegerQueryLiveData(TransactionDaoImpl owner, Executor executor,
      RoomSQLiteQuery query) {
    super(executor);
    this.owner = owner;
    this.query = query;
  }

  final TransactionDaoImpl owner;

  @Override
  protected Integer compute() {
    if (observer == null) {
      observer = new IntegerQueryObserver(this,"Transaction","Category");
      owner.__db.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor _cursor = owner.__db.query(query);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // isNull is checked first because getInt would return 0 for NULL, which would make an
        // absent value look like zero.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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
