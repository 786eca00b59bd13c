/*
 * Shared statement that sets flag to 1 and record_id on one Budget row. Bind the record id to
 * placeholder 1 and the budget_id to placeholder 2, in that order.
 */
package com.quametec.bit.quametec.dao;

class BudgetUpdateStatement extends androidx.room.SharedSQLiteStatement {
    final BudgetDaoImpl dao;

    BudgetUpdateStatement(BudgetDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
        String query="update Budget set flag=1,record_id=? where budget_id=?";
        return query;
    }
}
