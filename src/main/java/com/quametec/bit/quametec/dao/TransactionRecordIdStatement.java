/*
 * Shared statement that sets flag to 1 and record_id on one Transaction row. Bind the record id to
 * placeholder 1 and the transaction_id to placeholder 2, in that order.
 */
package com.quametec.bit.quametec.dao;

class TransactionRecordIdStatement extends androidx.room.SharedSQLiteStatement {
    final
    TransactionDaoImpl dao;

    TransactionRecordIdStatement(TransactionDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;

    }

    @Override
    public
    String createQuery() {
        String query="update `Transaction` set flag=1,record_id=? where transaction_id=?";

        return query;
    }
}
