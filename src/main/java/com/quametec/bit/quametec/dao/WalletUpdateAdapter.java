package com.quametec.bit.quametec.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.quametec.bit.quametec.entity.Wallet;

class WalletUpdateAdapter extends EntityDeletionOrUpdateAdapter<Wallet> {
  WalletUpdateAdapter(WalletDao dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  final WalletDao dao;

  @Override
  public String createQuery() {
    // Six placeholders: five new values, then the current `wallet_id` for the WHERE. OR ABORT
    // undoes this statement on a constraint conflict.
    return "UPDATE OR ABORT `Wallet` SET `wallet_id` = ?,`wallet_amount` = ?,`wallet_initial_amount` = ?,`flag` = ?,`record_id` = ? WHERE `wallet_id` = ?";
  }
}
