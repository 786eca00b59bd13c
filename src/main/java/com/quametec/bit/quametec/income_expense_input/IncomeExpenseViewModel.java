/*
 * Gives the income and expense screens one place to reach IncomeExpenseRepository, and most calls
 * pass straight through to it. Four MutableLiveData totals start at 0 and are refilled by the load
 * methods. Each load method observes a repository query against the caller's lifecycle and copies
 * every result in, turning null into 0. feed keeps at most one query per total, so repeated loads
 * do not stack observers. The paged transaction list is built once from a shared config and cached
 * for the ViewModel's lifetime.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.paging.PagedList;

import com.quametec.bit.quametec.entity.Budget;
import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.quametec.bit.quametec.model.TransactionData;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeExpenseViewModel extends AndroidViewModel {

    private IncomeExpenseRepository repository;

    /**
     * Screens observe these four holders rather than the repository queries. Each holder also
     * serves as its own key in sources.
     */
    private MutableLiveData<Integer> incomeForDate = new MutableLiveData<Integer>();
    private MutableLiveData<Integer> expenseForDate = new MutableLiveData<Integer>();
    private MutableLiveData<Integer> incomeTotal = new MutableLiveData<>();
    private MutableLiveData<Integer> expenseTotal = new MutableLiveData<>();

    public Context context;

    private static final PagedList.Config pageConfig;

    static {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        // With pages of 10, a prefetch distance of 10000 items keeps loading pages until that many
        // items lie beyond the visible edge. Placeholders let the list report its full size before
        // pages arrive.
        builder.setPrefetchDistance(10000);
        builder.setPageSize(10);
        builder.setInitialLoadSizeHint(10);
        builder.setEnablePlaceholders(true);
        pageConfig = builder.build();
    }

    private LiveData<PagedList<TransactionData>> pagedTransactions;

    public IncomeExpenseViewModel(@NonNull Application application) {
        // setValue must run on the main thread; the activity builds this ViewModel from onCreate.
        super(application);
        this.context = application;
        repository = new IncomeExpenseRepository(application);
        incomeForDate.setValue(0);
        expenseForDate.setValue(0);
        incomeTotal.setValue(0);
        expenseTotal.setValue(0);
    }

    /**
     * Blocks until the DAO returns, so callers run it off the main thread.
     */
    public int getExpenseTotalBetween(Date firstDate, Date lastDate) {
        return repository.getExpenseTotalBetween(firstDate, lastDate);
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
     * The repository query that now feeds each total, list or chart, by key; the one an earlier
     * call observed is let go.
     */
    private final Map<Object, LiveData<?>> sources = new HashMap<>();

    /**
     * LiveData does not override equals, so each MutableLiveData key matches only itself. For
     * example, a second loadExpenseTotal swaps in the new query and removes the earlier query's
     * observers for this activity.
     */
    public <T> LiveData<T> feed(Object key, LiveData<T> query, Activity activity) {
        LiveData<?> before = sources.put(key, query);
        if (before != null)
            before.removeObservers((LifecycleOwner) activity);
        return query;
    }

    /**
     * The activity is cast to LifecycleOwner inside the try, so a non-owner gives 0 instead of a
     * crash. Each call observes a fresh query and lets go of the one the call before observed.
     */
    public void loadExpenseTotal(Activity activity) {
        try {
            feed(expenseTotal, repository.getExpenseTotal(), activity).observe((LifecycleOwner) activity, result -> {
                // A null result becomes 0, so observers of expenseTotal always receive a number.
                if (result == null) {
                    expenseTotal.setValue(0);
                } else {
                    expenseTotal.setValue(result);
                }
            });
        } catch (Exception e) {
            expenseTotal.setValue(0);
        }
    }

    /**
     * Each call queries the given date afresh, and the earlier date's query is released through
     * feed.
     */
    public void loadExpenseForDate(Activity activity, String date) {
        try {
            feed(expenseForDate, repository.getExpenseTotalForDate(date), activity).observe((LifecycleOwner) activity, result -> {
                if (result == null) {
                    expenseForDate.setValue(0);
                } else {
                    expenseForDate.setValue(result);
                }
            });
        } catch (Exception e) {
            expenseForDate.setValue(0);
        }
    }

    /**
     * Returns at once; the repository writes and syncs on its own executor thread.
     */
    void insertTransaction(Transaction transaction) {
        repository.insertTransaction(transaction);
    }

    public LiveData<TransactionData> getTransactionById(int transactionId) {

        return repository.getTransactionById(transactionId);
    }

    public LiveData<List<TransactionData>> searchTransactions(String date) {
        return repository.searchTransactions(date);
    }

    public void loadIncomeTotal(Activity activity) {
        try {
            feed(incomeTotal, repository.getIncomeTotal(), activity).observe((LifecycleOwner) activity, result -> {
                if (result == null) {
                    incomeTotal.setValue(0);
                } else {
                    incomeTotal.setValue(result);
                }
            });
        } catch (Exception e) {
            incomeTotal.setValue(0);
        }
    }

    public void loadIncomeForDate(Activity activity, String date) {
        try {
            feed(incomeForDate, repository.getIncomeTotalForDate(date), activity).observe((LifecycleOwner) activity, result -> {
                if (result == null) {
                    incomeForDate.setValue(0);
                } else {
                    incomeForDate.setValue(result);
                }
            });
        } catch (Exception e) {
            incomeForDate.setValue(0);
        }
    }

    /**
     * Synchronous like the repository method. The activity calls it from an executor thread in
     * onCreate.
     */
    Budget getBudget() {
        return repository.getBudget();
    }

    /**
     * These getters return the mutable holders themselves, so callers can also set values on them.
     */
    public MutableLiveData<Integer> getExpenseForDate() {
        return expenseForDate;
    }

    public MutableLiveData<Integer> getExpenseTotal() {
        return expenseTotal;
    }

    public MutableLiveData<Integer> getIncomeForDate() {
        return incomeForDate;
    }

    public MutableLiveData<Integer> getIncomeTotal() {
        return incomeTotal;
    }


    public LiveData<PagedList<TransactionData>> getPagedTransactions() {
        // Built on the first call only. Later calls return the same LiveData, and the config is
        // fixed in the static block above.
        if (pagedTransactions == null) {
            pagedTransactions = repository.getPagedTransactions(pageConfig);
        }
        return pagedTransactions;
    }
}
