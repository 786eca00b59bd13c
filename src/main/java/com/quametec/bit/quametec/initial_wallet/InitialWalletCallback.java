package com.quametec.bit.quametec.initial_wallet;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiWallet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the id the server gives the initial wallet on the local wallet (setWalletRecordId stores it
 * as the record id and marks the wallet sent).
 */
class InitialWalletCallback implements Callback<ApiWallet> {
    final InitialWalletRepository repository;

    InitialWalletCallback(InitialWalletRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<ApiWallet> call, Response<ApiWallet> response) {
        if (response.isSuccessful() && response.body().getResult() == 1) {
            repository.setWalletRecordId(response.body().getData().getId());
        } else {
            Log.e("InitialWalletCallback", "fail in Initial Wallet " + response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiWallet> call, Throwable t) {
        Log.e("InitialWalletCallback", "onFailure in Initial Wallet");
    }
}
