/*
 * Runs a prepared Wallet query on the executor and republishes the result whenever the Wallet
 * table changes. The first compute registers a WalletTableObserver, whose callback calls
 * invalidate so ComputableLiveData runs compute again. Each compute maps the first cursor row,
 * column by column, into a Wallet, or yields null when no row comes back.
 */
package com.quametec.bit.quametec.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import com.quametec.bit.quametec.entity.Wallet;

import java.util.concurrent.Executor;

class WalletLiveData extends ComputableLiveData<Wallet> {
  /**
   * Created on the first compute and kept in this field because the tracker holds it only weakly;
   * without this reference it could be collected and updates would stop.
   */
  private InvalidationTracker.Observer observer;
  final WalletDaoImpl dao;
  final RoomSQLiteQuery query;

  WalletLiveData(final WalletDaoImpl dao, final Executor queryExecutor,
      final RoomSQLiteQuery query) {
    super(queryExecutor);
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected Wallet compute() {
    // Register once so changes to the Wallet table trigger a recompute
    if (observer == null) {
      observer = new WalletTableObserver(this, "Wallet");
      dao.database.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor _cursor = dao.database.query(query);
    try {
      final int _cursorIndexOfWalletId = _cursor.getColumnIndexOrThrow("wallet_id");
      final int _cursorIndexOfWalletAmount = _cursor.getColumnIndexOrThrow("wallet_amount");
      final int _cursorIndexOfWalletInitialAmount = _cursor.getColumnIndexOrThrow("wallet_initial_amount");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("record_id");
      final Wallet _result;
      // Only the first row is read, so any further rows are ignored, and an empty result publishes
      // null.
      if(_cursor.moveToFirst()) {
        final int _tmpWallet_id;
        _tmpWallet_id = _cursor.getInt(_cursorIndexOfWalletId);
        final int _tmpWallet_amount;
        _tmpWallet_amount = _cursor.getInt(_cursorIndexOfWalletAmount);
        final int _tmpWallet_initial_amount;
        _tmpWallet_initial_amount = _cursor.getInt(_cursorIndexOfWalletInitialAmount);
        _result = new Wallet(_tmpWallet_id,_tmpWallet_amount,_tmpWallet_initial_amount);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _result.setRecord_id(_tmpRecord_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Releases the pooled query once this object is collected, returning it to Room's statement
    // pool.
    query.release();
  }
}
