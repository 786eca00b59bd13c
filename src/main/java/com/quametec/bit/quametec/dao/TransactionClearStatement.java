/*
 * Shared statement that deletes every row from the Transaction table. The table name is backquoted
 * because TRANSACTION is an SQL keyword.
 */
package com.quametec.bit.quametec.dao;

class TransactionClearStatement extends androidx.room.SharedSQLiteStatement {
    final TransactionDaoImpl dao;

    TransactionClearStatement(TransactionDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
        String query="delete from `Transaction`";
        return query;
    }
}
