/*
 * Connects Room's invalidation tracker to a BudgetCountLiveData: a change to any watched table
 * makes the owner recompute its value.
 */
package com.quametec.bit.quametec.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Observer for a BudgetCountLiveData. Any reported change calls owner.invalidate().
 */
class BudgetCountObserver extends InvalidationTracker.Observer {
  BudgetCountLiveData owner;

  BudgetCountObserver(BudgetCountLiveData owner, String first, String... rest) {
      super(first, rest);
      this.owner = owner;
  }

  @Override
  public void onInvalidated(@NonNull Set<String> tables) {
      owner.invalidate();
  }
}
