/*
 * Created by TransactionValueLiveData on its first compute() to watch Transaction and Category.
 * Room's tracker calls onInvalidated after either table changes, and that makes the value be
 * computed again.
 */
package com.quametec.bit.quametec.dao;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Forwards any change notification for the watched tables to liveData.invalidate().
 */
class TransactionTableObserver extends InvalidationTracker.Observer {
  final TransactionValueLiveData liveData;

  TransactionTableObserver(TransactionValueLiveData liveData, String table, String... others) {
    super(table, others);
    this.liveData=liveData;
  }

  @Override
  public void onInvalidated(Set<String> tables) {
    liveData.invalidate();
  }
}
