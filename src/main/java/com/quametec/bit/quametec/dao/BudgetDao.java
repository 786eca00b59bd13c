/*
 * Declares the budget data operations. Reads that screens watch return LiveData, such as the
 * budget lists, the current budget, the budget count and the reminder status. The other reads
 * return a Budget or a String directly, and the writes return a long, an int or nothing.
 */
package com.quametec.bit.quametec.dao;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Budget;

import java.util.List;

public interface BudgetDao {

    LiveData<List<Budget>> getBudgetsByScheduleId(final String f_budget_schedule_id);

    long insertBudget(Budget budget);

    Budget getNewBudget();

    LiveData<Budget> getCurrentBudgetLiveData();

    Budget getLastBudget();

    LiveData<List<Budget>> getAllBudgetsLiveData();

    void deleteAll();

    void setBudgetRecordId(int budgetId, int recordId);

    void deleteBudget(int recordId);

    Budget getDeletedBudget();

    int deleteUnsyncedBudgets(int budgetId);

    int closeBudget(final int budgetId);

    LiveData<Integer> getBudgetCount();

    String getLatestScheduleId();

    int markBudgetDeleted(int budgetId);

    Budget getLatestBudget();

    LiveData<Integer> getReminderStatus();

    void updateReminder(int notification);

}
