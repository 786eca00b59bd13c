/*
 * Publishes a List of amount and category pairs from a caller-supplied query, recomputed on the
 * given executor. The first compute registers an observer for both the "Transaction" and
 * "Category" tables, so a change to either table triggers recomputation. Each row becomes a
 * CategoryTransaction, and the cursor is always closed. The query is released on finalize.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import com.quametec.bit.quametec.model.CategoryTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class CategoryTransactionLiveData extends androidx.lifecycle.ComputableLiveData<List<CategoryTransaction>> {
    private androidx.room.InvalidationTracker.Observer observer;
    final TransactionDaoImpl dao;
    final androidx.room.RoomSQLiteQuery query;

    CategoryTransactionLiveData(TransactionDaoImpl dao, Executor executor, androidx.room.RoomSQLiteQuery query) {
        super(executor);
        this.dao=dao;
        this.query=query;
    }

    @Override
    protected List<CategoryTransaction> compute() {
        if (observer==null)
        {
            // Passes two table names so that writes to either Transaction or Category invalidate
            // this LiveData.
            observer=new CategoryTransactionObserver(this,"Transaction","Category");
            // register with the database's invalidation tracker
            dao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        Cursor cursor=dao.__db.query(query);
        try
        {
            // The query must alias its result columns as "amount" and "category", or the lookup
            // throws.
            int amountColumnIndex=cursor.getColumnIndexOrThrow("amount");
            int categoryColumnIndex=cursor.getColumnIndexOrThrow("category");
            List<CategoryTransaction> list=new ArrayList<CategoryTransaction>(cursor.getCount());
            // Each row becomes one item. An empty result gives an empty list.
            while (cursor.moveToNext())
            {
               CategoryTransaction item;
               item=new CategoryTransaction();
               // Amount is read as a double.
               item.setAmount(cursor.getDouble(amountColumnIndex));
               item.setCategory(cursor.getString(categoryColumnIndex));
               list.add(item);
            }
            return list;
        }finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize()
    {
        // release the query
        query.release();
    }
}
