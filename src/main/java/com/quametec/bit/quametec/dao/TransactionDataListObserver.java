/*
 * Connects Room's invalidation tracker to a TransactionDataListLiveData, so that a change to any
 * of its tables schedules a reload.
 */
package com.quametec.bit.quametec.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Observer for a TransactionDataListLiveData. Any change to its tables calls owner.invalidate().
 */
class TransactionDataListObserver extends InvalidationTracker.Observer {
  TransactionDataListLiveData owner;

  TransactionDataListObserver(TransactionDataListLiveData owner, String first, String... rest) {
      super(first, rest);
      this.owner = owner;
  }

  @Override
  public void onInvalidated(@NonNull Set<String> tables) {
      owner.invalidate();
  }
}
