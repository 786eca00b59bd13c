package com.quametec.bit.quametec.dao;

import java.util.Set;

class TransactionDataObserver2 extends androidx.room.InvalidationTracker.Observer {


    final TransactionDataLiveData2 owner;

    TransactionDataObserver2(TransactionDataLiveData2 owner, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.owner=owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
       // Ignores which tables changed; every notification makes the same owner call.
       owner.invalidate();
    }
}
