package com.quametec.bit.quametec.dao;

import java.util.Set;

import c.s.e_2;

/**
 * Forwards any change notification for the watched tables to liveData.c().
 */
class TransactionTableObserver extends e_2.b_2 {
  final TransactionValueLiveData liveData;

  TransactionTableObserver(TransactionValueLiveData liveData, String table, String... others) {
    super(table, others);
    this.liveData=liveData;
  }

  @Override
  public void a(Set<String> tables) {
    liveData.c();
  }
}
