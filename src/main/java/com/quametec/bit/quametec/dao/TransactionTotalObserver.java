package com.quametec.bit.quametec.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Observer for a TransactionTotalLiveData. Any change to the observed tables calls
 * owner.invalidate().
 */
class TransactionTotalObserver extends InvalidationTracker.Observer {
  TransactionTotalLiveData owner;

  TransactionTotalObserver(TransactionTotalLiveData owner, String first, String... rest) {
    super(first, rest);
    this.owner = owner;
  }

  @Override
  public void onInvalidated(@NonNull Set<String> tables) {
    // The set of changed tables is ignored, so every change is handled the same way.
    owner.invalidate();
  }
}
