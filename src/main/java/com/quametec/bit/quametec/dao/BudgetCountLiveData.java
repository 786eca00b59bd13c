/*
 * Publishes one nullable Integer taken from the first column of the first row of a query, and
 * refreshes it whenever the Budget table changes. The first compute() registers a
 * BudgetCountObserver whose callback calls invalidate(), so ComputableLiveData runs compute()
 * again on the executor.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Executor;

class BudgetCountLiveData extends ComputableLiveData<Integer> {
  private Observer observer;

  final RoomSQLiteQuery query;

  final BudgetDaoImpl dao;

  BudgetCountLiveData(BudgetDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected Integer compute() {
    // The tracker holds the observer only weakly, so this field is what keeps it reachable. The
    // null check means registration happens on the first computation only.
    if(observer == null) {
      observer = new BudgetCountObserver(this,"Budget");
      dao.__db.getInvalidationTracker().addWeakObserver(observer);
    }
    Integer _result = null;
    Cursor _cursor = dao.__db.query(query);
    try {
      // With no rows the result stays null. A SQL NULL in column 0 is also kept as null instead of
      // being read through getInt.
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
    // Hands the query back to Room through release() once this object is collected, so the query
    // must not be shared with anything that outlives it.
    query.release();
  }
}
