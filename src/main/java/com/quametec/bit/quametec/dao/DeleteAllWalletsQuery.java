/*
 * Supplies the reusable, parameterless statement that empties the Wallet table; the base class
 * compiles the SQL once and reuses it.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllWalletsQuery extends SharedSQLiteStatement {
  final WalletDaoImpl dao;

  DeleteAllWalletsQuery(final WalletDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "delete from Wallet";
    return _query;
  }
}
