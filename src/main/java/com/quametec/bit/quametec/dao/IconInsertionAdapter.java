package com.quametec.bit.quametec.dao;

import com.quametec.bit.quametec.entity.Icon;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds icon_id, icon_link and icon_color at positions 1 to 3, in the column order of
 * createQuery(). Null strings are bound as SQL NULL.
 */
class IconInsertionAdapter extends EntityInsertionAdapter<Icon> {
  final IconDaoImpl iconDao;

  IconInsertionAdapter(IconDaoImpl iconDao, RoomDatabase database) {
    super(database);
    this.iconDao=iconDao;
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Icon value) {
    stmt.bindLong(1, value.getIcon_id());
    if (value.getIcon_link() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getIcon_link());
    }
    if (value.getIcon_color() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getIcon_color());
    }
  }

  /**
   * With OR IGNORE, a row that breaks a constraint is skipped and the existing row is kept.
   */
  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `Icon`(`icon_id`,`icon_link`,`icon_color`) VALUES (?,?,?)";
  }
}
