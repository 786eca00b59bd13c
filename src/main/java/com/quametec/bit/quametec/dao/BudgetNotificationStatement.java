package com.quametec.bit.quametec.dao;

class BudgetNotificationStatement extends c.s.k_2 {
    final BudgetDaoImpl dao;

    BudgetNotificationStatement(BudgetDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
        // Removes every budget whose record id is 0; takes no parameters.
        String query="delete from Budget where record_id=0";

        return query;
    }
}
