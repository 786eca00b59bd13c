/*
 * Shared statement that deletes each Budget row whose record_id equals the value bound to
 * placeholder 1. This can remove several rows.
 */
package com.quametec.bit.quametec.dao;

class BudgetRecordStatement extends androidx.room.SharedSQLiteStatement  {
    final BudgetDaoImpl dao;

    BudgetRecordStatement(BudgetDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {

        String query="delete from budget where record_id=?";
        return  query;
    }
}
