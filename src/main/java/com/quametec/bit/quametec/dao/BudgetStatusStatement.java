package com.quametec.bit.quametec.dao;

class BudgetStatusStatement extends c.s.k_2 {
    final BudgetDaoImpl dao;

    BudgetStatusStatement(BudgetDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
        // Updates every budget with status 1 at once, not a single budget.
        String query="update budget set notification = ? where status = 1";
        return query;
    }
}
