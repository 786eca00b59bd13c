package com.quametec.bit.quametec.dao;

class BudgetUpdateStatement extends c.s.k_2 {
    final BudgetDaoImpl dao;

    BudgetUpdateStatement(BudgetDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
        // The record id binds first, the budget id second; flag becomes 1.
        String query="update Budget set flag=1,record_id=? where budget_id=?";
        return query;
    }
}
