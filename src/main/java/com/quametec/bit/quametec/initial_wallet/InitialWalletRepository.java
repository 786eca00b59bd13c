package com.quametec.bit.quametec.initial_wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quametec.bit.quametec.dao.WalletDao;
import com.quametec.bit.quametec.database.QuameTecDB;
import com.quametec.bit.quametec.entity.Wallet;

import java.util.concurrent.Executors;

/**
 * Adds wallets and stores their server record id off the main thread through WalletDao.
 */
public class InitialWalletRepository {

    private WalletDao walletDao;

    public InitialWalletRepository(Context context) {
        walletDao = QuameTecDB.getInstance(context).getWalletDao();
    }

    /* crud operation */
    public void addWallet(Wallet wallet) {
        // The outcome is only logged, never reported back to the caller.
        new AddInitialWalletTask(walletDao).execute(wallet);
    }

    public void setWalletRecordId(final int id) {
        // Each call starts its own executor thread, so successive updates and adds run in no
        // guaranteed order.
        Executors.newSingleThreadExecutor().execute(() -> walletDao.setWalletRecordId(id));
    }

    @SuppressLint("StaticFieldLeak")
    private class AddInitialWalletTask extends AsyncTask<Wallet, Void, String> {

        private WalletDao walletDao;

        AddInitialWalletTask(WalletDao walletDao) {
            this.walletDao = walletDao;
        }

        @Override
        protected String doInBackground(Wallet... wallet) {
            // Only wallet[0] is inserted. A return value above zero counts as success.
            return walletDao.insert(wallet[0]) > 0 ? "Adding Initial Wallet is success" : "fail adding initial wallet";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Both outcomes are logged at error level.
            Log.e("InitialWalletRepository", result);
        }
    }
}
