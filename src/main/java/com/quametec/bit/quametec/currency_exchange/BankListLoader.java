/*
 * Starts a bank-list request on the API client and hands the reply to a new BankCallback, which
 * fills the adapter and stops the refresh spinner.
 */
package com.quametec.bit.quametec.currency_exchange;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quametec.bit.quametec.api_object.ApiBank;
import com.quametec.bit.quametec.network.ApiClient;

import retrofit2.Call;

public class BankListLoader {

    private ApiClient apiClient;
    /**
     * The tag and context are package-visible because BankCallback reads them for logging and for
     * the token refresh.
     */
    String tag = BankListLoader.class.getSimpleName();
    Context context;

    BankListLoader(Context context) {
        apiClient = ApiClient.init(context);
        this.context = context;
    }

    void loadBanks(CurrencyExchangeAdapter adapter, SwipeRefreshLayout swipeRefreshLayout) {
        // A new client for each load sends the token saved since, e.g. by TokenRefresher
        apiClient = ApiClient.init(context);
        Call<ApiBank> apiBankCall = apiClient.getCurrencyExchange();
        apiBankCall.enqueue(new BankCallback(this, adapter, swipeRefreshLayout));
    }
}
