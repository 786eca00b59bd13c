/*
 * Publishes a List of TransactionData rows joined with category and icon details from a
 * caller-supplied query, recomputed on the given executor. The first compute registers an observer
 * for the "Transaction", "Category" and "Icon" tables, so a change to any of the three makes this
 * LiveData recompute. Each row is mapped into a TransactionData built around its converted date,
 * and the cursor is closed on every path. The query is owned here and released on finalize.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.model.TransactionData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

class TransactionsByDateLiveData extends androidx.lifecycle.ComputableLiveData<List<TransactionData>> {
    /**
     * Null until the first compute. It is held strongly because the tracker only references it
     * weakly.
     */
    private androidx.room.InvalidationTracker.Observer observer;
    final TransactionDaoImpl dao;

    final androidx.room.RoomSQLiteQuery query;

    TransactionsByDateLiveData(TransactionDaoImpl dao,Executor executor, androidx.room.RoomSQLiteQuery query) {
        super(executor);
        this.dao=dao;
        this.query=query;
    }

    @Override
    protected List<TransactionData> compute() {
        if (observer == null) {
            // Watches all three joined tables, because a change to a category or icon changes what
            // the joined rows show.
            observer=new TransactionsByDateObserver(this,"Transaction","Category","Icon");
            // register with the database's invalidation tracker
            dao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        Cursor cursor=dao.__db.query(query);
        try
        {
            // The query must return all twelve column names below, including the aliases
            // category_record_id and icon_*, or getColumnIndexOrThrow throws.
            int transactionIdColumnIndex=cursor.getColumnIndexOrThrow("transaction_id");
            int transactionAmountColumnIndex=cursor.getColumnIndexOrThrow("transaction_amount");
            int transactionNoteColumnIndex=cursor.getColumnIndexOrThrow("transaction_note");
            int transactionDateColumnIndex=cursor.getColumnIndexOrThrow("transaction_date");
            int transactionTypeColumnIndex=cursor.getColumnIndexOrThrow("transaction_type");
            int categoryIdColumnIndex=cursor.getColumnIndexOrThrow("category_id");
            int categoryNameColumnIndex=cursor.getColumnIndexOrThrow("category_name");
            int iconIdColumnIndex=cursor.getColumnIndexOrThrow("icon_id");
            int iconLinkColumnIndex=cursor.getColumnIndexOrThrow("icon_link");
            int iconColorColumnIndex=cursor.getColumnIndexOrThrow("icon_color");
            int recordIdColumnIndex=cursor.getColumnIndexOrThrow("record_id");
            int categoryRecordIdColumnIndex=cursor.getColumnIndexOrThrow("category_record_id");
            // Capacity is taken from the row count. An empty result yields an empty list, not
            // null.
            List<TransactionData> list=new ArrayList<TransactionData>(cursor.getCount());
            while (cursor.moveToNext())
            {
                TransactionData item;
                Date date;
                // The date is converted first because TransactionData takes it in its constructor.
                // A NULL column is passed as null instead of being read through getLong.
                date= DateConverter.longToDate(cursor.isNull(transactionDateColumnIndex)?null:cursor.getLong(transactionDateColumnIndex));
                item=new TransactionData(date);
                item.setTransaction_id(cursor.getInt(transactionIdColumnIndex));
                item.setTransaction_amount(cursor.getDouble(transactionAmountColumnIndex));
                item.setTransaction_note(cursor.getString(transactionNoteColumnIndex));
                item.setTransaction_type(cursor.getInt(transactionTypeColumnIndex));
                item.setCategory_id(cursor.getInt(categoryIdColumnIndex));
                item.setCategory_name(cursor.getString(categoryNameColumnIndex));
                item.setIcon_id(cursor.getInt(iconIdColumnIndex));
                item.setIcon_link(cursor.getString(iconLinkColumnIndex));
                item.setIcon_color(cursor.getString(iconColorColumnIndex));
                // record_id is the transaction's own record id, while category_record_id comes
                // from the separately aliased column.
                item.setRecord_id(cursor.getInt(recordIdColumnIndex));
                item.setCategory_record_id(cursor.getInt(categoryRecordIdColumnIndex));
                list.add(item);
            }
            return list;
        }finally {
            // Closes the cursor even if a lookup or mapping throws.
            cursor.close();
        }

    }

    /**
     * Releases the owned query when this object is garbage-collected.
     */
    @Override
    protected void finalize()
    {
        // release the query
        query.release();
    }
}
