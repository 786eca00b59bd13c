/*
 * Connects Room's invalidation tracker to a BudgetListLiveData: a change to any watched table
 * makes the owner reload its list.
 */
package com.quametec.bit.quametec.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Observer for a BudgetListLiveData. Any reported change calls owner.invalidate().
 */
class BudgetListObserver extends InvalidationTracker.Observer {
  BudgetListLiveData owner;

  BudgetListObserver(BudgetListLiveData owner, String first, String... rest) {
      super(first, rest);
      this.owner = owner;
  }

  @Override
  public void onInvalidated(@NonNull Set<String> tables) {
      owner.invalidate();
  }
}
