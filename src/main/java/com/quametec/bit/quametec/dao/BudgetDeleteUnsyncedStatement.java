/*
 * A shared Room statement whose SQL deletes every Budget row with record_id 0. It takes no bound
 * arguments.
 */
package com.quametec.bit.quametec.dao;

class BudgetDeleteUnsyncedStatement extends androidx.room.SharedSQLiteStatement {
    final BudgetDaoImpl dao;

    BudgetDeleteUnsyncedStatement(BudgetDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
        String query="delete from Budget where record_id=0";

        return query;
    }
}
