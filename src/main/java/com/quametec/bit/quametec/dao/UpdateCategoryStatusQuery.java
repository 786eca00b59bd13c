/*
 * Supplies a reusable update setting c_status and flag to 0 for the Category matching the bound
 * category_id and category_type, skipping rows whose state is 'default'.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateCategoryStatusQuery extends SharedSQLiteStatement {
  final CategoryDaoImpl dao;

  UpdateCategoryStatusQuery(final CategoryDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "update Category set c_status=0 ,flag=0 where category_id=? and category_type=? and state!='default'";
    return _query;
  }
}
