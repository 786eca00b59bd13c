/*
 * Gives the wallet screens their data from QuameTecDB. The constructor fetches the DAOs once and
 * asks them for live queries, which the getters hand out unchanged. Income categories are type 0
 * and expense categories type 1. Repeated getter calls return the same LiveData object, so all
 * observers of one repository share a single query.
 */
package com.quametec.bit.quametec.wallet_process;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.dao.CategoryDao;
import com.quametec.bit.quametec.dao.TransactionDao;
import com.quametec.bit.quametec.dao.WalletDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Wallet;
import com.quametec.bit.quametec.model.CategoryInformation;

import java.util.List;

class WalletRepository {
    private String TAG=WalletRepository.class.getSimpleName();
    private WalletDao walletDao;
    public CategoryDao categoryDao;
    private TransactionDao transactionDao;
    private LiveData<Wallet> wallet;
    private LiveData<List<CategoryInformation>> incomeCategories;
    private LiveData<List<CategoryInformation>> expenseCategories;
    public Context context;

    WalletRepository(Application application){
        // The Application is stored, not an activity, so this reference does not tie the
        // repository to a single screen.
        this.context=application;
        QuameTecDB db=QuameTecDB.getInstance(application);
        walletDao=db.getWalletDao();
        categoryDao=db.getCategoryDao();
        transactionDao=db.getTransactionDao();

        // Type 0 feeds the income tab and type 1 the expense tab; swapping the two numbers would
        // swap the tabs' contents.
        incomeCategories =categoryDao.getCategoryInformationByType(0);
        expenseCategories =categoryDao.getCategoryInformationByType(1);
        wallet=walletDao.getWalletLiveData();
    }

    LiveData<List<CategoryInformation>> getExpenseCategories() {
        return expenseCategories;
    }

    LiveData<List<CategoryInformation>> getIncomeCategories() {
        return incomeCategories;
    }

    LiveData<Wallet> getWallet() {
        return wallet;
    }
}
