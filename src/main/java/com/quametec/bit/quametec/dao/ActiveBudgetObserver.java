package com.quametec.bit.quametec.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Observer for an ActiveBudgetLiveData. Any reported change calls owner.invalidate().
 */
class ActiveBudgetObserver extends InvalidationTracker.Observer {

    ActiveBudgetLiveData owner;

    /**
     * Creates an observer for the given set of tables.
     *
     * @param first The name of one of the tables to observe.
     * @param rest  More names of tables.
     */
    ActiveBudgetObserver(ActiveBudgetLiveData owner, String first, String... rest) {
        super(first, rest);
        this.owner = owner;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        // Runs for any of the observed tables, and the table set itself is not used.
        owner.invalidate();
    }
}
