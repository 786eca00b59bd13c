package com.quametec.bit.quametec.dao;

class TransactionInsertRecordStatement extends c.s.k_2 {
    final
    TransactionDaoImpl dao;

    TransactionInsertRecordStatement(TransactionDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;

    }

    @Override
    public
    String c() {
        // The record id binds first and the transaction id second; flag becomes 1.
        String query="update `Transaction` set flag=1,record_id=? where transaction_id=?";

        return query;
    }
}
