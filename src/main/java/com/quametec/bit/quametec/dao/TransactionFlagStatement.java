/*
 * Shared statement that sets flag to 1 on the Transaction row whose transaction_id is bound to
 * placeholder 1, leaving its other columns untouched.
 */
package com.quametec.bit.quametec.dao;

class TransactionFlagStatement extends androidx.room.SharedSQLiteStatement {
    final TransactionDaoImpl dao;

    TransactionFlagStatement(TransactionDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
        String query="update `Transaction` set flag=1 where transaction_id=?";
        return query;
    }
}
