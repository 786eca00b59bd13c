/*
 * Declares the Wallet data operations the app calls; every method except getWalletLiveData returns
 * its result directly, while that one yields an observable LiveData holder.
 */
package com.quametec.bit.quametec.dao;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Wallet;

public interface WalletDao {

    long insert(Wallet wallet);

    Wallet getUpdatedWallet();

    void setWalletRecordId(int recordId);

    void deleteAll();

    void resetWallet();

    LiveData<Wallet> getWalletLiveData();

    void markWalletsSynced();

    Wallet getNewWallet();
}
