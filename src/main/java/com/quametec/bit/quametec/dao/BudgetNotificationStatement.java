/*
 * Shared statement that writes the value bound to placeholder 1 into notification on every Budget
 * row with status 1. That can update zero, one or many rows.
 */
package com.quametec.bit.quametec.dao;

class BudgetNotificationStatement extends androidx.room.SharedSQLiteStatement {
    final BudgetDaoImpl dao;

    BudgetNotificationStatement(BudgetDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
        String query="update budget set notification = ? where status = 1";
        return query;
    }
}
