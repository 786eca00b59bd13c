/*
 * Supplies the SQL that IconDaoImpl.deleteAll() runs through a reusable statement: an
 * unconditional delete of every Icon row.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class IconDeleteStatement extends SharedSQLiteStatement {
  final IconDaoImpl iconDao;

  IconDeleteStatement(IconDaoImpl iconDao, RoomDatabase database) {
    super(database);
    this.iconDao=iconDao;
  }

  @Override
  public String createQuery() {
    return "delete from Icon";
  }
}
