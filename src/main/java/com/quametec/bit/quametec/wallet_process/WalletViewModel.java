/*
 * Exposes WalletRepository's live wallet and category lists to the fragments, copying the three
 * LiveData references once at construction. Because the framework keeps a view model across
 * configuration changes, the repository and its queries are built once per owner rather than on
 * each recreation.
 */
package com.quametec.bit.quametec.wallet_process;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Wallet;
import com.quametec.bit.quametec.model.CategoryInformation;

import java.util.List;

public class WalletViewModel extends AndroidViewModel {
    private WalletRepository repository;
    private LiveData<Wallet> wallet;
    private LiveData<List<CategoryInformation>> incomeCategories;
    private LiveData<List<CategoryInformation>> expenseCategories;

    public WalletViewModel(Application application) {
        super(application);
        // Built from the Application that AndroidViewModel receives, so the repository holds no
        // activity.
        repository=new WalletRepository(application);
        wallet=repository.getWallet();
        incomeCategories =repository.getIncomeCategories();
        expenseCategories =repository.getExpenseCategories();
    }

    /**
     * Package-private, so only classes in this package read the category lists, while getWallet is
     * public.
     */
    LiveData<List<CategoryInformation>> getExpenseCategories() {
        return expenseCategories;
    }

    LiveData<List<CategoryInformation>> getIncomeCategories() {
        return incomeCategories;
    }

    public LiveData<Wallet> getWallet() {
        return wallet;
    }
}
