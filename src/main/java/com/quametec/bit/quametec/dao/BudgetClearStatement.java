package com.quametec.bit.quametec.dao;

class BudgetClearStatement extends c.s.k_2 {
    final BudgetDaoImpl dao;

    BudgetClearStatement(BudgetDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
       // No WHERE clause, so every budget row is removed.
       String query="delete from Budget";
       return query;
    }
}
