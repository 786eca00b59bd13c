/*
 * Inserts Budget entities through a ten-placeholder INSERT OR IGNORE statement, so a row that
 * violates a constraint is skipped rather than raising an error. bind maps each entity field to
 * its placeholder and converts dates to longs through DateConverter. Null strings and null
 * converted dates are bound as SQL NULL.
 */
package com.quametec.bit.quametec.dao;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.entity.Budget;

class BudgetInsertionAdapter extends androidx.room.EntityInsertionAdapter<Budget> {
    final BudgetDaoImpl dao;

    BudgetInsertionAdapter(BudgetDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao=dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores a budget_id of 0 as NULL and leaves any other value unchanged. For
        // example, 0 becomes NULL and 7 stays 7.
        return "INSERT OR IGNORE INTO `Budget`(`budget_id`,`budget_name`,`budget_amount`,`budget_start_date`,`budget_end_date`,`notification`,`f_budget_schedule_id`,`status`,`flag`,`record_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    // binds the budget's fields to the insert statement's placeholders
    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Budget entity) {
        // Placeholder indices 1 to 10 follow the column order in createQuery, so reordering either
        // one breaks the mapping.
        statement.bindLong(1,entity.getBudget_id());
        if (entity.getBudget_name()==null)
        {
            statement.bindNull(2);
        }
        else
        {
            statement.bindString(2,entity.getBudget_name());
        }
        statement.bindLong(3,entity.getBudget_amount());
        Long _tmp;
        // A null converted start date is bound as NULL instead of being unboxed, which would throw
        // a NullPointerException.
        _tmp= DateConverter.dateToLong(entity.getBudget_start_date());
        if(_tmp==null)
        {
            statement.bindNull(4);
        }
        else
        {
            statement.bindLong(4,_tmp.longValue());
        }
        Long _tmp1;
        _tmp1=DateConverter.dateToLong(entity.getBudget_end_date());
        if(_tmp1==null)
        {
            statement.bindNull(5);
        }
        else
        {
            statement.bindLong(5,_tmp1.longValue());
        }
        // notification, status, flag and record_id are bound as longs without null checks.
        statement.bindLong(6,entity.getNotification());
        if(entity.getF_budget_schedule_id()==null)
        {
            statement.bindNull(7);
        }
        else
        {
            statement.bindString(7,entity.getF_budget_schedule_id());
        }
        statement.bindLong(8,entity.getStatus());
        statement.bindLong(9,entity.getFlag());
        statement.bindLong(10,entity.getRecord_id());

    }
}
