package com.quametec.bit.quametec.dao;

class TransactionDeleteStatement extends c.s.k_2 {
    final TransactionDaoImpl dao;

    TransactionDeleteStatement(TransactionDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
        // Removes the row outright; an unknown id deletes nothing and raises no error.
        String query="delete from `Transaction` where transaction_id=?";
        return query;
    }
}
