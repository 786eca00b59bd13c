/*
 * Forwards a Room table-invalidation callback to its CategoryInfoLiveData. Calling invalidate
 * there makes the list recompute, and the set of changed tables is not inspected.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.InvalidationTracker;

import java.util.Set;

class CategoryInfoObserver extends InvalidationTracker.Observer {
  CategoryInfoObserver(final CategoryInfoLiveData liveData, final String table,
                           final String... tables) {
    super(table,tables);
    this.liveData = liveData;
  }

  final CategoryInfoLiveData liveData;

  @Override
  public void onInvalidated(Set<String> tables) {
    liveData.invalidate();
  }
}
