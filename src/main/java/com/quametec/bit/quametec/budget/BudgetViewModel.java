/*
 * Holds the budget screen's UI state. It passes through the repository's budget list, count and
 * latest budget. It also republishes spending totals as a percentage and an amount in two
 * MutableLiveData objects, which start at zero. The observe methods subscribe the given activity
 * to a fresh repository sum query and copy every emitted total into those objects. Each call adds
 * another observer, and any exception during subscription resets the value to zero.
 */
package com.quametec.bit.quametec.budget;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quametec.bit.quametec.entity.Budget;

import java.util.Date;
import java.util.List;

public class BudgetViewModel extends AndroidViewModel {


    private MutableLiveData<Integer> spentPercent;
    private MutableLiveData<Double> spentTotal;
    private MutableLiveData<Double> spentAmount;

    private BudgetRepository repository;
    private  LiveData<List<Budget>> budgetList;
    private LiveData<Integer> budgetCount;
    private LiveData<Budget> latestBudget;

    public BudgetViewModel(Application application) {
        super(application);
        // spentTotal is seeded but has no getter and no writer in this class.
        spentTotal=new MutableLiveData<>();
        spentPercent=new MutableLiveData<>();
        spentAmount=new MutableLiveData<>();

        repository=new BudgetRepository(application);
        budgetList=repository.getBudgetList();
        budgetCount=repository.getBudgetCount();
        latestBudget=repository.getLatestBudget();
        spentTotal.setValue(0.0);
        spentPercent.setValue(0);
        spentAmount.setValue(0.0);





    }



    void deleteBudget(int budgetId,int recordId){
        repository.deleteBudget(budgetId,recordId);
    }



    /**
     * The activity is cast to LifecycleOwner, so an activity that is not one throws, and the catch
     * publishes 0.
     */
    void observeSpentPercent(Activity activity,double budgetAmount,Date start,Date end){

        try {
            repository.getBudgetSum(start,end).observe((LifecycleOwner) activity, total -> {
                if (total == null) {
                    spentPercent.setValue(0);
                } else {
                    // The percentage is truncated, not rounded: a total of 150 against a budget of
                    // 400 gives 37.5, then 37. With a budgetAmount of 0, the division gives
                    // Infinity, which the cast turns into Integer.MAX_VALUE, or NaN, which casts
                    // to 0 when the total is also 0.
                    spentPercent.setValue((int) (total / budgetAmount * 100));


                }

            });
        }catch (Exception e){
            spentPercent.setValue(0);
        }
    }

    /**
     * A null total from the query, meaning no matching transactions reached the LiveData, is
     * published as 0.0 rather than passed on.
     */
    void observeSpentAmount(Activity activity, Date start, Date end){
        try {

            repository.getBudgetSum(start, end).observe((LifecycleOwner) activity, total -> {
                if (total == null) {
                    spentAmount.setValue(0.0);
                } else {
                    spentAmount.setValue(total);


                }
            });
        }  catch (Exception e){
            spentAmount.setValue(0.0);
        }
    }



    public void createBudgetAutomatically(){
        Log.e("BudgetViewModel", "create budget automatically");
        repository.createBudgetAutomatically();
    }
    MutableLiveData<Integer> getSpentPercent(){
        return spentPercent;
    }

    MutableLiveData<Double> getSpentAmount() {
        return spentAmount;
    }

    LiveData<List<Budget>> getBudgetList() {
        return budgetList;
    }


}
