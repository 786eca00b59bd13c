package com.quametec.bit.quametec.income_expense_input;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.v;

import c.q.n;

import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.quametec.bit.quametec.model.TransactionData;

import java.util.Date;
import java.util.List;

/**
 * Exposes the repository to the input and listing screens and holds four totals that the screens
 * observe.
 */
public class IncomeExpenseViewModel extends AndroidViewModel {

    private IncomeExpenseRepository repository;

    /**
     * All four holders receive 0 in the constructor, and again on a null result or an exception,
     * so observers never get null from them.
     */
    private v<Integer> expenseForDate = new v<Integer>();
    private v<Integer> incomeForDate = new v<Integer>();
    private v<Integer> expenseTotal = new v<>();
    private v<Integer> incomeTotal = new v<>();

    public Context context;

    /**
     * Built once in the static block and shared by every instance of this view model.
     */
    private static final n.d_2 pageConfig;

    static {
        n.d_2.a_2 builder = new n.d_2.a_2();
        builder.b(10000);
        builder.a(10);
        builder.c(10);
        builder.a(true);
        pageConfig = builder.a();
    }

    private LiveData<n<TransactionData>> pagedTransactions;

    public IncomeExpenseViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
        repository = new IncomeExpenseRepository(application);
        expenseForDate.b(0);
        incomeForDate.b(0);
        expenseTotal.b(0);
        incomeTotal.b(0);
    }

    /**
     * Synchronous; it must be called off the main thread, as the activity does.
     */
    public int countBetween(Date firstDate, Date lastDate) {
        return repository.countBetween(firstDate, lastDate);
    }

    public LiveData<List<TransactionData>> getTransactionsByCard(int category) {
        return repository.getTransactionsByCard(category);
    }

    public LiveData<List<TransactionData>> getTransactionsByMonth(String date) {
        return repository.getTransactionsByMonth(date);
    }

    public LiveData<List<CategoryTransaction>> getCategoryTransactions(String date, int type) {
        return repository.getCategoryTransactions(date, type);
    }

    public void deleteTransaction(int transactionId, int type, int record_id) {
        repository.syncDeleteTransaction(transactionId, type, record_id);
    }

    public void updateTransaction(int transactionId, int amount,
                                  String note, Date date,
                                  int transactionType, int categoryId, int record_id) {
        repository.updateTransaction(transactionId, amount, note, date, transactionType, categoryId, record_id);
    }

    /**
     * The activity is cast to LifecycleOwner inside the try, so a non-owner gives 0 instead of a
     * crash. Each call adds one more observer to the same query.
     */
    public void loadIncomeTotal(Activity activity) {
        try {
            repository.getIncomeTotal().observe((LifecycleOwner) activity, result -> {
                if (result == null) {
                    incomeTotal.b(0);
                } else {
                    incomeTotal.b(result);
                }
            });
        } catch (Exception e) {
            incomeTotal.b(0);
        }
    }

    public void loadIncomeForDate(Activity activity, String date) {
        try {
            repository.getIncomeTotalForDate(date).observe((LifecycleOwner) activity, result -> {
                if (result == null) {
                    incomeForDate.b(0);
                } else {
                    incomeForDate.b(result);
                }
            });
        } catch (Exception e) {
            incomeForDate.b(0);
        }
    }

    void insertTransaction(Transaction transaction) {
        repository.insertTransaction(transaction);
    }

    public LiveData<TransactionData> getTransactionById(int transactionId) {

        return repository.getTransactionById(transactionId);
    }

    public LiveData<List<TransactionData>> searchTransactions(String date) {
        return repository.searchTransactions(date);
    }

    public void loadExpenseTotal(Activity activity) {
        try {
            repository.getExpenseTotal().observe((LifecycleOwner) activity, result -> {
                if (result == null) {
                    expenseTotal.b(0);
                } else {
                    expenseTotal.b(result);
                }
            });
        } catch (Exception e) {
            expenseTotal.b(0);
        }
    }

    public void loadExpenseForDate(Activity activity, String date) {
        try {
            repository.getExpenseTotalForDate(date).observe((LifecycleOwner) activity, result -> {
                if (result == null) {
                    expenseForDate.b(0);
                } else {
                    expenseForDate.b(result);
                }
            });
        } catch (Exception e) {
            expenseForDate.b(0);
        }
    }

    Budget getBudget() {
        return repository.getBudget();
    }

    public v<Integer> getIncomeForDate() {
        return incomeForDate;
    }

    public v<Integer> getIncomeTotal() {
        return incomeTotal;
    }

    public v<Integer> getExpenseForDate() {
        return expenseForDate;
    }

    public v<Integer> getExpenseTotal() {
        return expenseTotal;
    }


    /**
     * Created on first use and then reused, so repeated calls return the same LiveData for as long
     * as the view model lives.
     */
    public LiveData<n<TransactionData>> getPagedTransactions() {
        if (pagedTransactions == null) {
            pagedTransactions = repository.getPagedTransactions(pageConfig);
        }
        return pagedTransactions;
    }
}
