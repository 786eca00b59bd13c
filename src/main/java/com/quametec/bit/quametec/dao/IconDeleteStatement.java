package com.quametec.bit.quametec.dao;

import c.s.g_2;
import c.s.k_2;

/**
 * Deletes every row in Icon; this statement takes no arguments.
 */
class IconDeleteStatement extends k_2 {
  final IconDaoImpl iconDao;

  IconDeleteStatement(IconDaoImpl iconDao, g_2 database) {
    super(database);
    this.iconDao=iconDao;
  }

  @Override
  public String c() {
    return "delete from Icon";
  }
}
