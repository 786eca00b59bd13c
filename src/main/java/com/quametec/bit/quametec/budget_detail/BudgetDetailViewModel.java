/*
 * Supplies the detail screen with LiveData from the repository for the period's expense total and
 * category breakdown, and passes deletes through. It also computes the repository sum as a
 * percentage of the budget amount and publishes it itself. computePercentage must run before
 * getPercentage delivers anything.
 */
package com.quametec.bit.quametec.budget_detail;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quametec.bit.quametec.budget.BudgetRepository;
import com.quametec.bit.quametec.model.CategoryTransaction;

import java.util.Date;
import java.util.List;

public class BudgetDetailViewModel extends AndroidViewModel {
    private BudgetRepository repository;
    private MutableLiveData<Integer> percentage = new MutableLiveData<>();

    public BudgetDetailViewModel(Application application) {
        super(application);
        repository=new BudgetRepository(application);
    }

    LiveData<Double> getTotalExpense(Date startDate, Date endDate) {
        return repository.getBudgetSum(startDate,endDate);
    }


    void deleteBudget(int budgetId,int recordId){
        repository.deleteBudget(budgetId,recordId);
    }

    void computePercentage(Activity activity, double budgetAmout, Date startDate, Date endDate) {



        try {

            // Observes with the activity as owner, so updates stop when it is destroyed; each call
            // adds one more observer.
            repository.getBudgetSum(startDate, endDate).observe((LifecycleOwner) activity, total -> {
                if (total == null) {
                    percentage.setValue(0);

                } else {

                    // Truncates, so 4500 of 6000 gives 75. A zero budget gives Infinity, which
                    // casts to Integer.MAX_VALUE, or NaN when the total is also 0, which casts to
                    // 0.
                    percentage.setValue((int) ((total / budgetAmout) * 100));
                }
            });

        } catch (Exception e) {
            percentage.setValue(0);

        }


    }

    LiveData<List<CategoryTransaction>> getCategoryTransactions(Date startDate, Date endDate) {
        return repository.getCategoryTransactions(startDate,endDate);
    }

    MutableLiveData<Integer> getPercentage() {
        return percentage;
    }
}
