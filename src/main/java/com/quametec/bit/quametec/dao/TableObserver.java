package com.quametec.bit.quametec.dao;

import java.util.Set;

import c.s.e_2;

/**
 * Forwards any notification for the watched tables to owner.c().
 */
class TableObserver extends e_2.b_2 {
  final TransactionCountLiveData owner;

  TableObserver(TransactionCountLiveData owner, String table, String... tables) {
    super(table, tables);
    this.owner=owner;
  }

  @Override
  public void a(Set<String> tables) {
    owner.c();
  }
}
