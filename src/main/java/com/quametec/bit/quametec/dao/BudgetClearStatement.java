/*
 * Shared SQLite statement that deletes every row from Budget. It takes no arguments and is
 * compiled once, then reused through acquire and release.
 */
package com.quametec.bit.quametec.dao;

class BudgetClearStatement extends androidx.room.SharedSQLiteStatement {
    final BudgetDaoImpl dao;

    BudgetClearStatement(BudgetDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
       String query="delete from Budget";
       return query;
    }
}
