/*
 * Supplies a reusable, parameterless update that sets expense to 1 on every Category row whose
 * c_status is 1, leaving other rows as they are.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateCategoryExpenseQuery extends SharedSQLiteStatement {
  final CategoryDaoImpl dao;

  UpdateCategoryExpenseQuery(final CategoryDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "update Category set expense=1 where c_status=1";
    return _query;
  }
}
