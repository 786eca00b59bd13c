/*
 * Supplies a reusable update setting flag to 1 on the Category rows whose record_id matches the
 * value bound at placeholder 1.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FlagCategoryQuery extends SharedSQLiteStatement {
  final CategoryDaoImpl dao;

  FlagCategoryQuery(final CategoryDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "update Category set flag=1 where record_id=?";
    return _query;
  }
}
