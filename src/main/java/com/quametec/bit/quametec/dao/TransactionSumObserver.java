/*
 * Connects Room's invalidation tracker to a TransactionSumLiveData, whose compute creates one
 * watching Transaction and Category, so any change there marks the sum stale.
 */
package com.quametec.bit.quametec.dao;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Forwards any notification for the watched tables to owner.invalidate().
 */
class TransactionSumObserver extends InvalidationTracker.Observer {
  final TransactionSumLiveData owner;

  TransactionSumObserver(TransactionSumLiveData owner, String table, String... tables) {
    super(table, tables);
    this.owner=owner;
  }

  @Override
  public void onInvalidated(Set<String> tables) {
    owner.invalidate();
  }
}
