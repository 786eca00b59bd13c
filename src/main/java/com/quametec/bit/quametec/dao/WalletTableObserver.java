/*
 * Connects Room's invalidation tracker to WalletLiveData: when an observed table changes, it calls
 * invalidate so the LiveData recomputes its Wallet.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.InvalidationTracker;

import java.util.Set;

class WalletTableObserver extends InvalidationTracker.Observer {
  final WalletLiveData liveData;

  WalletTableObserver(final WalletLiveData liveData, final String table, final String... tables) {
    super(table, tables);
    this.liveData = liveData;
  }

  @Override
  public void onInvalidated(final Set<String> tables) {
    liveData.invalidate();
  }
}
