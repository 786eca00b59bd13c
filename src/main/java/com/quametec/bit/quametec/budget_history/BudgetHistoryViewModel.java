/*
 * An application-scoped view model that builds one BudgetHistoryRepository when constructed and
 * forwards both queries to it unchanged.
 */
package com.quametec.bit.quametec.budget_history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Budget;

import java.util.List;

public class BudgetHistoryViewModel extends AndroidViewModel {

    private BudgetHistoryRepository repository;

    public BudgetHistoryViewModel(@NonNull Application application) {
        super(application);
        repository = new BudgetHistoryRepository(application);
    }

    LiveData<List<Budget>> getBudgets(String scheduleType) {
        return repository.getBudgets(scheduleType);
    }

    /**
     * A blocking read passed straight through, so callers keep it off the main thread the way the
     * activity does.
     */
    String getScheduleType() {
        return repository.getScheduleType();
    }
}
