/*
 * Forwards invalidations of the tracked tables to the owning TransactionsByDateLiveData by calling
 * invalidate, which schedules a fresh compute of the joined list.
 */
package com.quametec.bit.quametec.dao;

import java.util.Set;

class TransactionsByDateObserver extends androidx.room.InvalidationTracker.Observer {


    /**
     * Strong reference to the owner. The tracker holds this observer weakly.
     */
    final TransactionsByDateLiveData owner;

    TransactionsByDateObserver(TransactionsByDateLiveData owner, String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.owner=owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
       owner.invalidate();
    }
}
