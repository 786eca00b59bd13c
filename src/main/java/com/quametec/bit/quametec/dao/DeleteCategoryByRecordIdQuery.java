package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteCategoryByRecordIdQuery extends SharedSQLiteStatement {
  final CategoryDao dao;

  DeleteCategoryByRecordIdQuery(final CategoryDao dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Deletes by record_id, not category_id; when no row matches, nothing is deleted.
    final String _query = "delete from Category where record_id=?";
    return _query;
  }
}
