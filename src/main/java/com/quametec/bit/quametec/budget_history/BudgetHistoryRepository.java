/*
 * Wraps the BudgetDao so the view model has one place to get the latest schedule type and the
 * budgets for a type.
 */
package com.quametec.bit.quametec.budget_history;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.dao.BudgetDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Budget;

import java.util.List;

/**
 * Reads budgets through the BudgetDao of the database returned by QuameTecDB.getInstance.
 */
class BudgetHistoryRepository {
    private BudgetDao dao;

    BudgetHistoryRepository(Application application) {
        QuameTecDB db = QuameTecDB.getInstance(application);
        dao = db.getBudgetDao();
    }

    /**
     * Returns LiveData, so the result reaches observers later instead of being returned here.
     */
    LiveData<List<Budget>> getBudgets(String scheduleType) {
        return dao.getBudgetsByScheduleId(scheduleType);
    }

    /**
     * Runs the query on the calling thread. The activity calls it through the view model on an
     * executor.
     */
    String getScheduleType() {
        return dao.getLatestScheduleId();
    }
}
