package com.quametec.bit.quametec.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quametec.bit.quametec.converter.DateConverter;
import com.quametec.bit.quametec.entity.Transaction;

/**
 * Writes Transaction entities into the Transaction table through Room's EntityInsertionAdapter.
 * createQuery() supplies the insert statement once, and bind() fills its eleven placeholders from
 * a Transaction for each row inserted.
 */
class TransactionInsertionAdapter extends EntityInsertionAdapter<Transaction> {
  TransactionDaoImpl dao;

  TransactionInsertionAdapter(TransactionDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR IGNORE skips a row that breaks a constraint, so no error is raised. nullif turns an id of
    // 0 into NULL; an id of 42 is stored as 42.
    return "INSERT OR IGNORE INTO `Transaction`(`transaction_id`,`transaction_amount`,`transaction_note`,`transaction_date`,`transaction_st_date`,`transaction_type`,`transaction_category_id`,`f_transaction_schedule_id`,`status`,`flag`,`record_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Transaction value) {
    // Placeholder indexes start at 1 and follow the column order in createQuery(). Reordering
    // either side without the other stores values in the wrong columns.
    stmt.bindLong(1, value.getTransaction_id());
    stmt.bindDouble(2, value.getTransaction_amount());
    if (value.getTransaction_note() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTransaction_note());
    }

    final Long _tmp;
    // The date is converted to a Long first, and a null result is bound as SQL NULL. The nullable
    // String fields are handled the same way.
    _tmp = DateConverter.dateToLong(value.getTransaction_date());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4,_tmp);
    }
    if (value.getTransaction_st_date() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getTransaction_st_date());
    }
    stmt.bindLong(6, value.getTransaction_type());
    stmt.bindLong(7, value.getTransaction_category_id());
    if (value.getF_transaction_schedule_id() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getF_transaction_schedule_id());
    }
    stmt.bindLong(9, value.getStatus());
    stmt.bindLong(10, value.getFlag());
    // Status, flag and record id are ints widened to long by bindLong.
    stmt.bindLong(11, value.getRecord_id());
  }
}
