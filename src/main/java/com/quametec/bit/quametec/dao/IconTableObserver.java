package com.quametec.bit.quametec.dao;

import java.util.Set;

import c.s.e_2.b_2;

/**
 * Any notification, whatever tables the set holds, is forwarded to liveData.c().
 */
class IconTableObserver extends b_2 {
  final IconLiveData liveData;

  IconTableObserver(IconLiveData liveData, String table, String... tables) {
    super(table, tables);
    this.liveData=liveData;
  }

  @Override
  public void a(Set<String> tables) {
    liveData.c();
  }
}
