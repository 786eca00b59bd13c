/*
 * Supplies a reusable delete on Category filtered by record_id; the caller binds the record id to
 * placeholder 1 before each execution.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteCategoryByRecordIdQuery extends SharedSQLiteStatement {
  final CategoryDaoImpl dao;

  DeleteCategoryByRecordIdQuery(final CategoryDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "delete from Category where record_id=?";
    return _query;
  }
}
