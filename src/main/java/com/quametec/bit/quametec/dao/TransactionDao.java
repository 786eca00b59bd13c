/*
 * Declares transaction data access in three result shapes: plain lists and ints for one-off reads
 * and writes, LiveData for values that callers observe, and a paging DataSource.Factory for
 * TransactionData. Separate methods split the lists of new, updated and deleted rows into incomes
 * and expenses.
 */
package com.quametec.bit.quametec.dao;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.quametec.bit.quametec.model.ServerTransactionNew;
import com.quametec.bit.quametec.model.TransactionData;

import java.util.Date;
import java.util.List;

public interface TransactionDao {
    long insertTransaction(Transaction transaction);

    long setTransactionRecordId(int transactionId, int recordId);

    /**
     * The date is passed twice, as a Date and as the String stDate, so callers must supply both
     * forms.
     */
    int updateTransaction(int transactionId, int amount, String note, Date date, String stDate, int categoryId);

    int deleteTransaction(int transactionId);

    void deleteAll();

    LiveData<TransactionData> getTransactionLiveData(int transactionId);

    List<Transaction> getDeletedExpenses();

    List<Transaction> getUpdatedIncomes();

    List<ServerTransactionNew> getNewIncomes();

    long markTransactionSynced(int transactionId);

    List<Transaction> getUpdatedExpenses();

    List<ServerTransactionNew> getNewExpenses();

    List<Transaction> getDeletedIncomes();

    /**
     * The LiveData values here are boxed Integers, so an observer can be handed null rather than
     * zero.
     */
    LiveData<Integer> getTotalLiveData(int type);

    int getTotalBetween(Date startDate, Date endDate, int type);

    LiveData<Integer> getSumLiveData(int type);

    int getCategoryRecordId(int transactionId);

    /**
     * Selects by a String date, whereas getCategoryTransactionsBetweenLiveData takes a Date range.
     */
    LiveData<List<CategoryTransaction>> getCategoryTransactionsLiveData(String date, int type);

    LiveData<Integer> getSumForDateLiveData(int type, String date);

    LiveData<List<TransactionData>> getTransactionsForCategoryLiveData(int categoryId);

    /**
     * The only total typed as Double. getTotalBetween takes the same Date range but returns an int
     * once instead of an observed value.
     */
    LiveData<Double> getTotalBetweenLiveData(Date startDate, Date endDate, int type);

    LiveData<List<CategoryTransaction>> getCategoryTransactionsBetweenLiveData(Date startDate, Date endDate);

    /**
     * Returns a paging factory rather than a list, so TransactionData is loaded in pages with
     * Integer keys.
     */
    androidx.paging.DataSource.Factory<Integer, TransactionData> getTransactionDataFactory();

    LiveData<Integer> getTotalForDateLiveData(int type, String date);

    int markTransactionDeleted(int transactionId, int type);

    LiveData<List<TransactionData>> getTransactionsByDateLiveData(String todayDate);

    LiveData<List<TransactionData>> getTransactionDataLiveData(String date);
}
