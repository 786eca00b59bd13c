package com.quametec.bit.quametec.dao;

import java.util.Set;

import androidx.room.InvalidationTracker.Observer;

/**
 * Any notification, whatever tables the set holds, is forwarded to liveData.invalidate().
 */
class IconTableObserver extends Observer {
  final IconLiveData liveData;

  IconTableObserver(IconLiveData liveData, String table, String... tables) {
    super(table, tables);
    this.liveData=liveData;
  }

  @Override
  public void onInvalidated(Set<String> tables) {
    liveData.invalidate();
  }
}
