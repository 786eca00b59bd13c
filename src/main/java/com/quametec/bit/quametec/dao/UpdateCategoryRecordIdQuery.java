/*
 * Supplies a reusable update that stores a record_id on the Category with a given category_id and
 * sets its flag to 1; bind record id first, category id second.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateCategoryRecordIdQuery extends SharedSQLiteStatement {
  final CategoryDaoImpl dao;

  UpdateCategoryRecordIdQuery(final CategoryDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "update Category set flag=1,record_id=? where category_id=?";
    return _query;
  }
}
