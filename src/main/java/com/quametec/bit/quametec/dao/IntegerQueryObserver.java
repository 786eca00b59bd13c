/*
 * Room observer created by IntegerQueryLiveData for the tables it names; any change calls
 * invalidate on that LiveData, which then recomputes its Integer.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.InvalidationTracker;

import java.util.Set;

class IntegerQueryObserver extends InvalidationTracker.Observer {
  IntegerQueryObserver(final IntegerQueryLiveData owner, final String table,
                            final String... tables) {
    super(table,tables);
    this.owner = owner;
  }

  final IntegerQueryLiveData owner;

  @Override
  public void onInvalidated(Set<String> tables) {
    owner.invalidate();
  }
}
