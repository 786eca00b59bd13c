/*
 * Shared statement that sets status and flag to 0 only when both conditions match: transaction_id
 * at placeholder 1 and transaction_type at placeholder 2. If the type does not match, no row is
 * updated.
 */
package com.quametec.bit.quametec.dao;

class TransactionStatusStatement extends androidx.room.SharedSQLiteStatement {
    final TransactionDaoImpl dao;

    TransactionStatusStatement(TransactionDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
        String query="update `Transaction` set status=0 ,flag=0 where `Transaction`.transaction_id=? and transaction_type=?";
        return query;
    }
}
