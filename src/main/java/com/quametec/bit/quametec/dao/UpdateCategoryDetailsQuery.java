/*
 * Supplies a reusable update that renames a Category, sets its icon and clears flag to 0; bind
 * name, icon id, category id and type in order; 'default' rows never change.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateCategoryDetailsQuery extends SharedSQLiteStatement {
  final CategoryDaoImpl dao;

  UpdateCategoryDetailsQuery(final CategoryDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "update Category set category_name=? , category_icon_id=? , flag=0 where category_id= ? and category_type=? and state!='default'";
    return _query;
  }
}
