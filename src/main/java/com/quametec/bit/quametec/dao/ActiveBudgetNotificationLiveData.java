/*
 * Publishes a single nullable Integer taken from the first column of the first row of a
 * caller-supplied query, recomputed on the given executor. The first compute registers an
 * ActiveBudgetNotificationObserver for the "budget" table, which calls invalidate on this object
 * so that compute runs again. The query is owned here and released on finalize.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import java.util.concurrent.Executor;

class ActiveBudgetNotificationLiveData extends androidx.lifecycle.ComputableLiveData<Integer> {
    final BudgetDaoImpl dao;
    final androidx.room.RoomSQLiteQuery query;
    private androidx.room.InvalidationTracker.Observer observer;

    ActiveBudgetNotificationLiveData(BudgetDaoImpl dao, Executor executor, androidx.room.RoomSQLiteQuery query) {
        super(executor);
        this.dao=dao;
        this.query=query;
    }

    @Override
    protected Integer compute() {
        if(observer==null)
        {
            observer=new ActiveBudgetNotificationObserver(this,"budget");
            // register with the database's invalidation tracker
            dao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        Cursor cursor=dao.__db.query(query);
        try
        {
            Integer notification=null;
            // An empty result and a NULL first column both produce null, so subscribers cannot
            // tell these two cases apart.
            if(cursor.moveToFirst())
            {
                if(!cursor.isNull(0)){
                    // Reads column index 0, so the query's first selected column must hold the
                    // value.
                    notification=cursor.getInt(0);
                }
            }
            return notification;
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
