/*
 * Gives the new-budget screen one repository built from the Application and passes budgets to it;
 * addBudget returns at once, since the insert and upload run on background threads.
 */
package com.quametec.bit.quametec.new_budget;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.quametec.bit.quametec.entity.Budget;

public class NewBudgetViewModel extends AndroidViewModel {

    private NewBudgetRepository repository;

    public NewBudgetViewModel(Application application) {
        super(application);
        repository = new NewBudgetRepository(application);
    }

     void addBudget (Budget budget) {
        repository.insertBudget(budget);
    }

}
