/*
 * Forwards Room table-invalidation callbacks to its owning ActiveBudgetNotificationLiveData by
 * calling invalidate, which makes that LiveData run compute again.
 */
package com.quametec.bit.quametec.dao;

import java.util.Set;

class ActiveBudgetNotificationObserver extends androidx.room.InvalidationTracker.Observer {
    /**
     * Strong reference to the owner, while the tracker holds this observer only weakly.
     */
    final ActiveBudgetNotificationLiveData owner;

    ActiveBudgetNotificationObserver(ActiveBudgetNotificationLiveData owner,String tableName, String... tableNames) {
        super(tableName, tableNames);
        this.owner=owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
       owner.invalidate();
    }
}
