/*
 * Connects Room's invalidation tracker to a TransactionDataLiveData, so that changing any watched
 * table makes it recompute.
 */
package com.quametec.bit.quametec.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Observer for a TransactionDataLiveData. Any reported change calls owner.invalidate().
 */
class TransactionDataObserver extends InvalidationTracker.Observer {
  TransactionDataLiveData owner;

  TransactionDataObserver(TransactionDataLiveData owner, String first, String... rest) {
      super(first, rest);
      this.owner = owner;
  }

  @Override
  public void onInvalidated(@NonNull Set<String> tables) {
      owner.invalidate();
  }
}
