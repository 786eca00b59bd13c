package com.quametec.bit.quametec.dao;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.entity.Budget;

class BudgetInsertionAdapter extends c.s.c_2<Budget> {
    final BudgetDaoImpl dao;

    BudgetInsertionAdapter(BudgetDaoImpl dao, c.s.g_2 database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String c() {
        // INSERT OR IGNORE skips a row that breaks a constraint without raising an error.
        // nullif(?, 0) stores a bound id of 0 as NULL.
        return "INSERT OR IGNORE INTO `Budget`(`budget_id`,`budget_name`,`budget_amount`,`budget_start_date`,`budget_end_date`,`notification`,`f_budget_schedule_id`,`status`,`flag`,`record_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    // binds the budget's fields to the insert statement's placeholders
    @Override
    public void a(c.t.a.f_2 statement, Budget entity) {
        // Placeholder numbers start at 1 and follow the column order of the INSERT. Null strings
        // and dates are bound as NULL, while the int fields are always bound as values.
        statement.b(1,entity.getBudget_id());
        if (entity.getBudget_name()==null)
        {
            statement.b(2);
        }
        else
        {
            statement.a(2,entity.getBudget_name());
        }
        statement.b(3,entity.getBudget_amount());
        Long _tmp;
        _tmp= DateConverter.dateToLong(entity.getBudget_start_date());
        if(_tmp==null)
        {
            statement.b(4);
        }
        else
        {
            statement.b(4,_tmp.longValue());
        }
        Long _tmp1;
        _tmp1=DateConverter.dateToLong(entity.getBudget_end_date());
        if(_tmp1==null)
        {
            statement.b(5);
        }
        else
        {
            statement.b(5,_tmp1.longValue());
        }
        statement.b(6,entity.getNotification());
        if(entity.getF_budget_schedule_id()==null)
        {
            statement.b(7);
        }
        else
        {
            statement.a(7,entity.getF_budget_schedule_id());
        }
        statement.b(8,entity.getStatus());
        statement.b(9,entity.getFlag());
        statement.b(10,entity.getRecord_id());

    }
}
