/*
 * Handles the initial-wallet reply in MainActivity's loading chain. A 200 reply becomes a Wallet
 * entity whose wallet_id and record_id both take the server id, with the current and initial
 * balances and flag 1. That entity is inserted through the wallet DAO on a background thread. A
 * null body, a non-200 code, an HTTP error or a transport failure each dismiss the progress dialog
 * and clear FLAG_NOT_TOUCHABLE, ending the chain.
 */
package com.quametec.bit.quametec;

import android.util.Log;
import android.view.WindowManager;

import com.quametec.bit.quametec.api_object.ApiWallet;
import com.quametec.bit.quametec.entity.Wallet;

import java.util.concurrent.Executors;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Stores the server wallet locally, then moves on to fetchIcons. Its error paths unblock
 * the screen.
 */
class WalletCallback implements Callback<ApiWallet>{

    final MainActivity activity;

    WalletCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiWallet> call, Response<ApiWallet> response) {
        if (response.isSuccessful()) {
            ApiWallet apiWallet = response.body();
            // A 2xx reply can still carry no body; that case unblocks the screen below instead of
            // building a wallet.
            if (apiWallet != null){
                if (apiWallet.getCode() == 200) {
                    Log.e(activity.tag, "wallet result success");

                    final Wallet wallet = new Wallet();
                    wallet.setWallet_id(apiWallet.getData().getId());
                    // record_id reuses the server id, so both id fields of this row hold the same
                    // value.
                    wallet.setRecord_id(apiWallet.getData().getId());
                    // The current balance becomes wallet_amount and the initial balance becomes
                    // wallet_initial_amount.
                    wallet.setWallet_amount(apiWallet.getData().getCurrent_balance());
                    wallet.setWallet_initial_amount(apiWallet.getData().getInitial_balance());
                    wallet.setFlag(1);
                    // The insert runs on a fresh single-thread executor while fetchIcons is
                    // called right away, so the fetch may start before the row is written.
                    Executors.newSingleThreadExecutor().execute(() -> activity.database.getWalletDao().insert(wallet));
                    activity.fetchIcons();
                }else{
                    // A 2xx body with a code other than 200 ends the chain without inserting a
                    // wallet or fetching icons.
                    activity.progressDialog.dismiss();
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            } else {
                Log.e(activity.tag, "wallet result fail");
                activity.progressDialog.dismiss();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            // An HTTP error also ends the chain; the error body is not read.
            activity.progressDialog.dismiss();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onFailure(Call<ApiWallet> call, Throwable t) {
        // Only logs and unblocks; there is no retry, and fetchIcons is not called.
        Log.e(activity.tag,"initial wallet from server is onFailure");
        activity.progressDialog.dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
