package com.quametec.bit.quametec.dao;

class TransactionClearStatement extends c.s.k_2 {
    final TransactionDaoImpl dao;

    TransactionClearStatement(TransactionDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
        // No WHERE clause, so every transaction row is removed.
        String query="delete from `Transaction`";
        return query;
    }
}
