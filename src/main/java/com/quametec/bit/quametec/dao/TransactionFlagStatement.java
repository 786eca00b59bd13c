package com.quametec.bit.quametec.dao;

class TransactionFlagStatement extends c.s.k_2 {
    final TransactionDaoImpl dao;

    TransactionFlagStatement(TransactionDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
        // Transaction is backquoted because TRANSACTION is an SQL keyword; only flag changes.
        String query="update `Transaction` set flag=1 where transaction_id=?";
        return query;
    }
}
