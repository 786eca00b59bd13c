package com.quametec.bit.quametec.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Ties table changes to one CategoryTransactionListLiveData. Which tables changed is not passed
 * on.
 */
class CategoryTransactionListObserver extends InvalidationTracker.Observer {
    CategoryTransactionListLiveData owner;

    /**
     * Creates an observer for the given set of tables.
     *
     * @param first The name of one of the tables to observe.
     * @param rest  More names of tables.
     */
    CategoryTransactionListObserver(CategoryTransactionListLiveData owner, String first, String... rest) {
        super(first, rest);
        this.owner = owner;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        // Runs for a change to any observed table, whichever ones they were.
        owner.invalidate();
    }
}
