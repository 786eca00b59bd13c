/*
 * Shared statement that sets status to 0 and flag to 1 on the Budget row whose budget_id is bound
 * to placeholder 1. If no row matches, nothing is changed.
 */
package com.quametec.bit.quametec.dao;

class BudgetCloseStatement extends androidx.room.SharedSQLiteStatement {
    final BudgetDaoImpl dao;

    BudgetCloseStatement(BudgetDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
       String query="update Budget set status=0,flag=1 where budget_id=?";

       return query;
    }
}
