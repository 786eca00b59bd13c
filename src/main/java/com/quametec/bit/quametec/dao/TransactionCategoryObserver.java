package com.quametec.bit.quametec.dao;

import java.util.Set;

class TransactionCategoryObserver extends c.s.e_2.b_2 {
    final DoubleQueryLiveData owner;

    TransactionCategoryObserver(DoubleQueryLiveData owner, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.owner=owner;
    }

    @Override
    public void a(Set<String> tables) {
       // Ignores which tables changed; every notification makes the same owner call.
       owner.c();
    }
}
