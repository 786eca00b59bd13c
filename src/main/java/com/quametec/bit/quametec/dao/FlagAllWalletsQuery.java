/*
 * Supplies a reusable update that sets flag to 1 on every Wallet row, with nothing to bind,
 * compiled once by the base class.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FlagAllWalletsQuery extends SharedSQLiteStatement {
  final WalletDaoImpl dao;

  FlagAllWalletsQuery(final WalletDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "update Wallet set flag=1";
    return _query;
  }
}
