/*
 * Supplies the INSERT OR IGNORE statement and bindings Room uses to add a Category, so a row that
 * hits a constraint conflict is skipped rather than replacing the existing one.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quametec.bit.quametec.entity.Category;

class CategoryInsertionAdapter extends EntityInsertionAdapter<Category> {
  CategoryInsertionAdapter(CategoryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  final CategoryDaoImpl dao;

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL in category_id when the object's id is 0, leaving the key to
    // SQLite. Any other id, such as 7, is inserted as given.
    return "INSERT OR IGNORE INTO `Category`(`category_id`,`category_name`,`category_icon_id`,`category_type`,`state`,`expense`,`c_status`,`flag`,`record_id`,`orderNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Category category) {
    statement.bindLong(1, category.getCategory_id());
    // Placeholder numbers follow the column order of the INSERT. Nullable strings bind NULL
    // explicitly, and int fields bind as long.
    if (category.getCategory_name() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, category.getCategory_name());
    }
    statement.bindLong(3, category.getCategory_icon_id());
    statement.bindLong(4, category.getCategory_type());
    if (category.getState() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, category.getState());
    }
    statement.bindLong(6, category.getExpense());
    statement.bindLong(7, category.getC_status());
    statement.bindLong(8, category.getFlag());
    statement.bindLong(9, category.getRecord_id());
    statement.bindLong(10, category.getOrderNo());
  }
}
