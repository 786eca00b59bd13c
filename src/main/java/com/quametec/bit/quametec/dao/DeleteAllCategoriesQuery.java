/*
 * Supplies the reusable statement that deletes every Category row; SharedSQLiteStatement compiles
 * the SQL once and hands it out for each execution.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllCategoriesQuery extends SharedSQLiteStatement {
  final CategoryDaoImpl dao;

  DeleteAllCategoriesQuery(final CategoryDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "delete from Category";
    return _query;
  }
}
