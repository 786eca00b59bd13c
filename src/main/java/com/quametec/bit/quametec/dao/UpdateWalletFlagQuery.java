/*
 * Holds a reusable Room statement that sets flag to 1 and record_id to one bound value on every
 * Wallet row, as the SQL has no where clause.
 */
package com.quametec.bit.quametec.dao;

class UpdateWalletFlagQuery extends androidx.room.SharedSQLiteStatement {
    final WalletDaoImpl owner;

    UpdateWalletFlagQuery(WalletDaoImpl owner, androidx.room.RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    // SQL run by this statement
    @Override
    public String createQuery() {
        return "update Wallet set flag=1,record_id=?";
    }
}
