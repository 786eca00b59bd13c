package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Executor;

/**
 * Publishes one nullable Integer read from the first column of the first row of a query. The value
 * is refreshed whenever the Transaction or Category table changes. compute() registers a
 * TransactionTotalObserver once, and that observer's callback calls invalidate() so the executor
 * runs compute() again.
 */
class TransactionTotalLiveData extends ComputableLiveData<Integer> {
    private Observer observer;

    final RoomSQLiteQuery query;

    final TransactionDaoImpl dao;

    TransactionTotalLiveData(TransactionDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected Integer compute() {
        // The observer is created on the first computation and registered as a weak observer. This
        // field keeps it reachable for as long as this LiveData exists.
        if (observer == null) {
            observer = new TransactionTotalObserver(this, "Transaction", "Category");
            dao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        Integer _result = null;
        Cursor _cursor = dao.__db.query(query);
        try {
            // When moveToFirst() fails there are no rows and the value stays null. A NULL in
            // column 0 is also kept as null rather than read through getInt.
            if (_cursor.moveToFirst()) {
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
        // Hands the query back to Room through release() when this object is garbage collected.
        query.release();
    }
}
