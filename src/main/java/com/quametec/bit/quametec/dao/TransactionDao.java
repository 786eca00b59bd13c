package com.quametec.bit.quametec.dao;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Transaction;
import com.quametec.bit.quametec.model.CategoryTransaction;
import com.quametec.bit.quametec.model.ServerTransactionNew;
import com.quametec.bit.quametec.model.TransactionData;

import java.util.Date;
import java.util.List;

/**
 * Declares the transaction queries. Some take dates as Date and others as String.
 */
public interface TransactionDao {
    long insertTransaction(Transaction trans);

    long insertTransactionRecord(int transactionId, int recordId);

    int updateTransaction(int transactionId, int categoryId, String name, Date date, String note, int isSync);

    int deleteTransaction(int transactionId);

    void deleteAll();

    LiveData<TransactionData> getTransactionLiveData(int transactionId);

    List<Transaction> getAllTransactions();

    List<Transaction> getUnsyncedTransactions();

    List<ServerTransactionNew> getServerTransactions();

    long getLastInsertedId(int categoryId);

    List<Transaction> getTransactionsToSync();

    List<ServerTransactionNew> getPendingServerTransactions();

    List<Transaction> getDeletedTransactions();

    LiveData<Integer> getCountLiveData(int categoryId);

    int countBetween(Date startDate, Date endDate, int type);

    LiveData<Integer> getSumLiveData(int type);

    int getTransactionCount(int categoryId);

    LiveData<List<CategoryTransaction>> getCategoryTransactionsLiveData(String s, int categoryId);

    LiveData<Integer> getCountByCategoryLiveData(int categoryId, String s);

    LiveData<List<TransactionData>> getTransactionsForCategoryLiveData(int categoryId);

    LiveData<Double> getTotalBetweenLiveData(Date startdate, Date enddate, int type);

    LiveData<List<CategoryTransaction>> getCategoryTransactionsBetweenLiveData(Date sDate, Date eDate);

    androidx.paging.DataSource.Factory<Integer, TransactionData> getTransactionDataFactory();

    LiveData<Integer> getTotalByCategoryLiveData(int categoryId, String date);

    int getTotalByCategoryAndType(int categoryId, int categoryType);

    LiveData<List<TransactionData>> getTransactionsByDateLiveData(String todayDate);

    LiveData<List<TransactionData>> getTransactionDataLiveData(String transactionId);
}
