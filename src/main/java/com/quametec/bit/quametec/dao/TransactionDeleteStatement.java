/*
 * Shared statement that deletes the Transaction row whose transaction_id is bound to placeholder
 * 1. The table name is backquoted because TRANSACTION is an SQL keyword.
 */
package com.quametec.bit.quametec.dao;

class TransactionDeleteStatement extends androidx.room.SharedSQLiteStatement {
    final TransactionDaoImpl dao;

    TransactionDeleteStatement(TransactionDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
        String query="delete from `Transaction` where transaction_id=?";
        return query;
    }
}
