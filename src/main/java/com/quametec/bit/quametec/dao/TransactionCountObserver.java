package com.quametec.bit.quametec.dao;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Forwards any notification for the watched tables to owner.invalidate().
 */
class TransactionCountObserver extends InvalidationTracker.Observer {
  final TransactionCountLiveData owner;

  TransactionCountObserver(TransactionCountLiveData owner, String table, String... tables) {
    super(table, tables);
    this.owner=owner;
  }

  @Override
  public void onInvalidated(Set<String> tables) {
    owner.invalidate();
  }
}
