package com.quametec.bit.quametec.dao;

import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Invalidates the category list whenever any of the tables given to the constructor changes.
 */
class CategoryInfoObserver extends InvalidationTracker.Observer {
  CategoryInfoObserver(final CategoryInfoLiveData liveData, final String category,
                           final String... icon) {
    super(category,icon);
    this.dao = liveData;
  }

  final CategoryInfoLiveData dao;

  @Override
  public void onInvalidated(Set<String> tables) {
    dao.invalidate();
  }
}
