package com.quametec.bit.quametec.dao;

class TransactionStatusStatement extends c.s.k_2 {
    final TransactionDaoImpl dao;

    TransactionStatusStatement(TransactionDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
        // Changes nothing unless both the id and the transaction type match.
        String query="update `Transaction` set status=0 ,flag=0 where `Transaction`.transaction_id=? and transaction_type=?";
        return query;
    }
}
