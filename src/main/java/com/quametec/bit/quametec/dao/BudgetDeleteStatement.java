package com.quametec.bit.quametec.dao;

class BudgetDeleteStatement extends c.s.k_2 {
    final BudgetDaoImpl dao;

    BudgetDeleteStatement(BudgetDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
       // Keeps the row in the table; only status and flag change.
       String query="update Budget set status=0,flag=1 where budget_id=?";

       return query;
    }
}
