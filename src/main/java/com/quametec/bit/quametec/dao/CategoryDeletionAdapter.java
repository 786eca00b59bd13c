/*
 * Deletes a Category row matched only by its category_id. Other fields of the passed Category are
 * never read, so any object carrying the right id removes that row.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quametec.bit.quametec.entity.Category;

class CategoryDeletionAdapter extends EntityDeletionOrUpdateAdapter<Category> {
  CategoryDeletionAdapter(CategoryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  final CategoryDaoImpl dao;

  @Override
  public String createQuery() {
    return "DELETE FROM `Category` WHERE `category_id` = ?";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, Category value) {
    stmt.bindLong(1, value.getCategory_id());
  }
}
