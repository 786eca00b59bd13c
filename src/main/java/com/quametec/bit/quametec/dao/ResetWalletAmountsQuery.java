/*
 * Supplies a reusable, parameterless update that zeroes both wallet_amount and
 * wallet_initial_amount on every Wallet row, leaving flag and record_id untouched.
 */
package com.quametec.bit.quametec.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ResetWalletAmountsQuery extends SharedSQLiteStatement {
  final WalletDaoImpl dao;

  ResetWalletAmountsQuery(final WalletDaoImpl dao, final RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final String _query = "update Wallet set wallet_amount=0,wallet_initial_amount=0";
    return _query;
  }
}
