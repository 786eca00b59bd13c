/*
 * Inserts a Wallet row with INSERT OR IGNORE, binding the five fields in column order. A wallet_id
 * of 0 becomes NULL through nullif, so SQLite picks the key. A row whose insert conflicts with an
 * existing one is skipped rather than overwritten.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quametec.bit.quametec.entity.Wallet;

class WalletInsertionAdapter extends EntityInsertionAdapter<Wallet> {
  WalletInsertionAdapter(WalletDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  final WalletDaoImpl dao;

  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `Wallet`(`wallet_id`,`wallet_amount`,`wallet_initial_amount`,`flag`,`record_id`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Wallet wallet) {
    statement.bindLong(1, wallet.getWallet_id());
    statement.bindLong(2, wallet.getWallet_amount());
    statement.bindLong(3, wallet.getWallet_initial_amount());
    statement.bindLong(4, wallet.getFlag());
    statement.bindLong(5, wallet.getRecord_id());
  }
}
