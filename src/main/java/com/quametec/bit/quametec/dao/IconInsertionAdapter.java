package com.quametec.bit.quametec.dao;

import com.quametec.bit.quametec.entity.Icon;

import c.s.c_2;
import c.s.g_2;
import c.t.a.f_2;

/**
 * Binds icon_id, icon_link and icon_color at positions 1 to 3, in the column order of c(). Null
 * strings are bound as SQL NULL.
 */
class IconInsertionAdapter extends c_2<Icon> {
  final IconDaoImpl iconDao;

  IconInsertionAdapter(IconDaoImpl iconDao, g_2 database) {
    super(database);
    this.iconDao=iconDao;
  }

  @Override
  public void a(f_2 stmt, Icon value) {
    stmt.b(1, value.getIcon_id());
    if (value.getIcon_link() == null) {
      stmt.b(2);
    } else {
      stmt.a(2, value.getIcon_link());
    }
    if (value.getIcon_color() == null) {
      stmt.b(3);
    } else {
      stmt.a(3, value.getIcon_color());
    }
  }

  /**
   * With OR IGNORE, a row that breaks a constraint is skipped and the existing row is kept.
   */
  @Override
  public String c() {
    return "INSERT OR IGNORE INTO `Icon`(`icon_id`,`icon_link`,`icon_color`) VALUES (?,?,?)";
  }
}
