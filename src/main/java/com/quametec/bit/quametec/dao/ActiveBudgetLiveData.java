/*
 * Publishes the first row of a caller-supplied Budget query as LiveData, recomputed on the given
 * executor. The first compute creates an ActiveBudgetObserver for the "Budget" table and registers
 * it weakly with the database's invalidation tracker. Each compute then runs the query, maps one
 * row into a Budget and closes the cursor. The query object belongs to this instance and is
 * released when it is finalized.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.entity.Budget;

import java.util.concurrent.Executor;

class ActiveBudgetLiveData extends androidx.lifecycle.ComputableLiveData<Budget> {
    /**
     * Owned by this LiveData: it is released in finalize, so it must not be released elsewhere
     * while this object can still compute.
     */
    final androidx.room.RoomSQLiteQuery query;
    /**
     * Stays null until the first compute. The field keeps a strong reference because the tracker's
     * addWeakObserver holds the observer only weakly, so without this field the observer could be
     * collected and updates would stop.
     */
    private androidx.room.InvalidationTracker.Observer observer;
    /**
     * Supplies __db, the database that is both queried and tracked for invalidations.
     */
    final BudgetDaoImpl dao;

    ActiveBudgetLiveData(BudgetDaoImpl dao,Executor executor, androidx.room.RoomSQLiteQuery query) {
        super(executor);
        this.query = query;
        this.dao=dao;
    }

    @Override
    protected Budget compute() {
        // Registration is lazy and happens once, inside the first compute on the executor thread,
        // so nothing is tracked before the LiveData is first computed.
        if(observer==null){
            observer=new ActiveBudgetObserver(this,"Budget");
            // register with the database's invalidation tracker
            dao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        // Runs synchronously on the executor thread that compute is called on.
        Cursor cursor=dao.__db.query(query);
        try
        {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so
            // the query must select all ten named Budget columns.
            int budgetIdIndex=cursor.getColumnIndexOrThrow("budget_id");
            int budgetNameIndex=cursor.getColumnIndexOrThrow("budget_name");
            int budgetAmountIndex=cursor.getColumnIndexOrThrow("budget_amount");
            int budgetStartIndex=cursor.getColumnIndexOrThrow("budget_start_date");
            int budgetEndIndex=cursor.getColumnIndexOrThrow("budget_end_date");
            int notificationIndex=cursor.getColumnIndexOrThrow("notification");
            int scheduleIndex=cursor.getColumnIndexOrThrow("f_budget_schedule_id");
            int statusIndex=cursor.getColumnIndexOrThrow("status");
            int flagIndex=cursor.getColumnIndexOrThrow("flag");
            int recordIndex=cursor.getColumnIndexOrThrow("record_id");
            Budget budget=null;
            // Only the first row is mapped and any further rows are ignored. An empty result
            // leaves budget null, and null is published.
            if (cursor.moveToFirst())
            {
                budget=new Budget();
                budget.setBudget_id(cursor.getInt(budgetIdIndex));
                budget.setBudget_name(cursor.getString(budgetNameIndex));
                budget.setBudget_amount(cursor.getInt(budgetAmountIndex));
                // The isNull check keeps a SQL NULL date from being read through getLong and
                // passes null to the converter instead.
                budget.setBudget_start_date(DateConverter.longToDate(cursor.isNull(budgetStartIndex)?null:cursor.getLong(budgetStartIndex)));
                budget.setBudget_end_date(DateConverter.longToDate(cursor.isNull(budgetEndIndex)?null:cursor.getLong(budgetEndIndex)));
                budget.setNotification(cursor.getInt(notificationIndex));
                budget.setF_budget_schedule_id(cursor.getString(scheduleIndex));
                budget.setStatus(cursor.getInt(statusIndex));
                budget.setFlag(cursor.getInt(flagIndex));
                budget.setRecord_id(cursor.getInt(recordIndex));
            }
            return budget;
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
