/*
 * Updates the Wallet row whose wallet_id equals the object's id, rewriting all five columns
 * including the key. UPDATE OR ABORT makes a constraint failure abort the statement.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quametec.bit.quametec.entity.Wallet;

class WalletUpdateAdapter extends EntityDeletionOrUpdateAdapter<Wallet> {
  WalletUpdateAdapter(WalletDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  final WalletDaoImpl dao;

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `Wallet` SET `wallet_id` = ?,`wallet_amount` = ?,`wallet_initial_amount` = ?,`flag` = ?,`record_id` = ? WHERE `wallet_id` = ?";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, Wallet value) {
    stmt.bindLong(1, value.getWallet_id());
    stmt.bindLong(2, value.getWallet_amount());
    stmt.bindLong(3, value.getWallet_initial_amount());
    stmt.bindLong(4, value.getFlag());
    stmt.bindLong(5, value.getRecord_id());
    // Placeholder 6 is the WHERE key. Because it binds the same id as placeholder 1, this adapter
    // never changes a wallet's key.
    stmt.bindLong(6, value.getWallet_id());
  }
}
