/*
 * Reusable statement that sets a category's orderNo. Callers bind the new orderNo to placeholder 1
 * and the category_id to placeholder 2.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateCategoryOrderStatement extends SharedSQLiteStatement {
  UpdateCategoryOrderStatement(CategoryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  final CategoryDaoImpl dao;

  @Override
  public String createQuery() {
    return "update Category set orderNo=? where category_id=?";
  }
}
