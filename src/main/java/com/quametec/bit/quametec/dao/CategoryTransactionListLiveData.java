package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomSQLiteQuery;

import com.quametec.bit.quametec.model.CategoryTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Publishes the rows of a query as CategoryTransaction objects that each hold an amount and a
 * category, and rebuilds the list whenever the Transaction or Category table changes. The first
 * compute() registers a CategoryTransactionListObserver for both tables, and its callback
 * invalidates this object so that compute() runs again on the executor.
 */
class CategoryTransactionListLiveData extends ComputableLiveData<List<CategoryTransaction>> {
    private Observer observer;

    final RoomSQLiteQuery query;

    final TransactionDaoImpl dao;

    CategoryTransactionListLiveData(TransactionDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected List<CategoryTransaction> compute() {
        // The strong reference kept in the field keeps the weakly registered observer alive. The
        // null check makes sure it is registered only once.
        if (observer == null) {
            observer = new CategoryTransactionListObserver(this, "Transaction", "Category");
            dao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        List<CategoryTransaction> _result = null;
        Cursor _cursor = dao.__db.query(query);
        try {
            // Only the columns named amount and category are read. If the query does not return
            // either name, an exception is thrown before any row is mapped.
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            // No rows gives an empty list rather than null.
            final List<CategoryTransaction> _tmpList = new ArrayList<CategoryTransaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoryTransaction _item;
                _item = new CategoryTransaction();
                // The amount is read as a double and the category as a String, column by column.
                _item.setAmount( _cursor.getDouble(_cursorIndexOfAmount));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _tmpList.add(_item);
            }
            _result = _tmpList;
        } finally {
            _cursor.close();
        }
        return _result;
    }

    @Override
    protected void finalize() {
        // Gives the query back to Room when this object is garbage collected.
        query.release();
    }
}
