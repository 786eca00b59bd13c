package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import java.util.concurrent.Executor;

/**
 * Yields the integer in the first column of the first result row.
 */
class ActiveBudgetNotificationLiveData extends androidx.lifecycle.f_2<Integer> {
    final BudgetDaoImpl dao;
    final c.s.j_2 query;
    private c.s.e_2.b_2 observer;

    ActiveBudgetNotificationLiveData(BudgetDaoImpl dao, Executor executor, c.s.j_2 query) {
        super(executor);
        this.dao=dao;
        this.query=query;
    }

    @Override
    protected Integer a() {
        if(observer==null)
        {
            observer=new ActiveBudgetNotificationObserver(this,"budget");
            // register with the database's invalidation tracker
            dao.database.f().b(observer);
        }
        Cursor cursor=dao.database.a(query);
        try
        {
            // Stays null when the query returns no row or the value is NULL, so callers see null
            // there, not 0.
            Integer count=null;
            if(cursor.moveToFirst())
            {
                if(!cursor.isNull(0)){
                    count=cursor.getInt(0);
                }
            }
            return count;
        }finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize()
    {
        // release the query
        query.c();
    }
}
