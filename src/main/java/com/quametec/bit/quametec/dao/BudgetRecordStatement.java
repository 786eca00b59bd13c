package com.quametec.bit.quametec.dao;

class BudgetRecordStatement extends c.s.k_2  {
    final BudgetDaoImpl dao;

    BudgetRecordStatement(BudgetDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {

        // Removes every budget with this record id, which may be several rows.
        String query="delete from budget where record_id=?";
        return  query;
    }
}
