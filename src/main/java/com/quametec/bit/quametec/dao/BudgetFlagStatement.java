/*
 * Shared statement that sets both status and flag to 0 on the Budget row whose budget_id is bound
 * to placeholder 1. It differs from the close statement only in the flag value.
 */
package com.quametec.bit.quametec.dao;

class BudgetFlagStatement extends androidx.room.SharedSQLiteStatement {
    final BudgetDaoImpl dao;

    BudgetFlagStatement(BudgetDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
       String query="update Budget set status=0,flag=0 where budget_id=?";

       return query;

    }
}
