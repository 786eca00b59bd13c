package com.quametec.bit.quametec.dao;

class BudgetFlagStatement extends c.s.k_2 {
    final BudgetDaoImpl dao;

    BudgetFlagStatement(BudgetDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
       // Resets both status and flag to 0 for one budget.
       String query="update Budget set status=0,flag=0 where budget_id=?";

       return query;

    }
}
