package com.quametec.bit.quametec.dao;

/**
 * With no WHERE clause, each run sets flag to 1 and record_id on every Wallet row. The single
 * placeholder binds record_id.
 */
class UpdateWalletFlagQuery extends c.s.k_2 {
    final WalletDao owner;

    UpdateWalletFlagQuery(WalletDao owner, c.s.g_2 database) {
        super(database);
        this.owner = owner;
    }

    // SQL run by this statement
    @Override
    public String c() {
        return "update Wallet set flag=1,record_id=?";
    }
}
