/*
 * Publishes every row of a caller-supplied Budget query as a List of Budget, recomputed on the
 * given executor. The first compute registers a BudgetsByScheduleObserver for the "budget" table,
 * which invalidates this LiveData so that it runs the query again. Each compute maps all cursor
 * rows and closes the cursor. The query is owned here and released on finalize.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.entity.Budget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class BudgetsByScheduleLiveData extends androidx.lifecycle.ComputableLiveData<List<Budget>> {
    /**
     * Kept as a strong field because the tracker registers it only weakly, so dropping the field
     * would let the observer be collected.
     */
    private androidx.room.InvalidationTracker.Observer observer;
    final BudgetDaoImpl dao;
    final androidx.room.RoomSQLiteQuery query;

    BudgetsByScheduleLiveData(BudgetDaoImpl dao,Executor executor, androidx.room.RoomSQLiteQuery query) {
        super(executor);
        this.dao=dao;
        this.query=query;
    }

    @Override
    protected List<Budget> compute() {
        // The observer is created and registered only on the first compute, on the executor
        // thread.
        if (observer==null)
        {
            observer=new BudgetsByScheduleObserver(this,"budget");
            // register with the database's invalidation tracker
            dao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        Cursor cursor=dao.__db.query(query);
        try
        {
            // Each lookup throws if its column is missing, so the query must return all ten Budget
            // columns under these names.
            int budgetIdIndex=cursor.getColumnIndexOrThrow("budget_id");
            int budgetNameIndex=cursor.getColumnIndexOrThrow("budget_name");
            int budgetAmountIndex=cursor.getColumnIndexOrThrow("budget_amount");
            int budgetStartIndex=cursor.getColumnIndexOrThrow("budget_start_date");
            int budgetEndIndex=cursor.getColumnIndexOrThrow("budget_end_date");
            int notificationIndex=cursor.getColumnIndexOrThrow("notification");
            int budgetScheduleIndex=cursor.getColumnIndexOrThrow("f_budget_schedule_id");
            int statusIndex=cursor.getColumnIndexOrThrow("status");
            int flagIndex=cursor.getColumnIndexOrThrow("flag");
            int recordIdIndex=cursor.getColumnIndexOrThrow("record_id");
            // Sizes the list to the row count so it does not need to grow while rows are added.
            List<Budget> list=new ArrayList<Budget>(cursor.getCount());
            // moveToNext starts before the first row and visits each row once. An empty result
            // yields an empty list, never null.
            while (cursor.moveToNext())
            {
                Budget item;
                item=new Budget();
                item.setBudget_id(cursor.getInt(budgetIdIndex));
                item.setBudget_name(cursor.getString(budgetNameIndex));
                item.setBudget_amount(cursor.getInt(budgetAmountIndex));
                // The isNull checks pass null for NULL dates instead of reading them through
                // getLong.
                item.setBudget_start_date(DateConverter.longToDate(cursor.isNull(budgetStartIndex)?null:cursor.getLong(budgetStartIndex)));
                item.setBudget_end_date((DateConverter.longToDate(cursor.isNull(budgetEndIndex)?null:cursor.getLong(budgetEndIndex))));
                item.setNotification(cursor.getInt(notificationIndex));
                item.setF_budget_schedule_id(cursor.getString(budgetScheduleIndex));
                item.setStatus(cursor.getInt(statusIndex));
                item.setFlag(cursor.getInt(flagIndex));
                item.setRecord_id(cursor.getInt(recordIdIndex));
                list.add(item);
            }
            return list;
        }finally {
            cursor.close();
        }

    }

    /**
     * Returns the query to Room when this object is garbage-collected.
     */
    @Override
    protected void finalize()
    {
        // release the query
        query.release();
    }
}
