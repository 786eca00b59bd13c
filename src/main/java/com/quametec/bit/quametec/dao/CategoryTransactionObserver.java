package com.quametec.bit.quametec.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Observer owned by a CategoryTransactionLiveData. Any reported change calls owner.invalidate().
 */
class CategoryTransactionObserver extends InvalidationTracker.Observer {

    CategoryTransactionLiveData owner;

    /**
     * Creates an observer for the given set of tables.
     *
     * @param first The name of one of the tables to observe.
     * @param rest  More names of tables.
     */
    CategoryTransactionObserver(CategoryTransactionLiveData owner, String first, String... rest) {
        super(first, rest);
        this.owner = owner;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        // Handled the same whichever observed table changed.
        owner.invalidate();
    }
}
