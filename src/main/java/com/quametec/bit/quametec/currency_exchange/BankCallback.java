/*
 * Turns the asynchronous bank-list response into adapter rows and stops the pull-to-refresh
 * spinner on every path, whether the call succeeds, fails or returns an error. BankListLoader
 * enqueues one instance per load and passes itself in, so the callback can reuse its log tag and
 * context. A successful body is flattened into a mixed list of Banks and Exchanges items, handed
 * to the adapter in one setItems call. An error body is parsed as JSON, and a token-expiry reply
 * starts a token refresh.
 */
package com.quametec.bit.quametec.currency_exchange;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quametec.bit.quametec.api_object.ApiBank;
import com.quametec.bit.quametec.api_object.BankData;
import com.quametec.bit.quametec.api_object.ExchangeData;
import com.quametec.bit.quametec.model.Banks;
import com.quametec.bit.quametec.model.Exchanges;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Call;

import org.json.JSONException;
import org.json.JSONObject;

class BankCallback implements retrofit2.Callback<ApiBank> {

    /**
     * The loader supplies the log tag and the context for token refresh, the adapter receives the
     * rebuilt list, and refreshLayout is reset on every outcome.
     */
    final BankListLoader loader;
    final CurrencyExchangeAdapter adapter;
    final SwipeRefreshLayout refreshLayout;

    BankCallback(BankListLoader loader, CurrencyExchangeAdapter adapter, SwipeRefreshLayout refreshLayout) {
        this.loader = loader;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }


    @Override
    public void onFailure(Call<ApiBank> call, Throwable t) {
        Log.e(loader.tag, "OnFailure");
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<ApiBank> call, Response<ApiBank> response) {
        if (response.isSuccessful()) {
            ApiBank apiBank = response.body();
            if (apiBank != null) {
                // Each bank is followed by its own exchange rates in one flat list
                ArrayList<BaseModel> exchanges = new ArrayList<>();
                List<BankData> bankData = apiBank.getData();
                // The nesting fixes the order: banks A with 2 rates and B with 1 rate give A,
                // A-rate1, A-rate2, B, B-rate1, so each rate row sits directly under its bank.
                for (int i = 0; i < bankData.size(); i++) {
                    Banks banks = new Banks();
                    banks.setId(bankData.get(i).getId());
                    banks.setExchange_rate_time(bankData.get(i).getExchange_rate_time());
                    banks.setName(bankData.get(i).getName());
                    banks.setImage(bankData.get(i).getImage());
                    exchanges.add(banks);
                    List<ExchangeData> exchangeData = bankData.get(i).getExchanges();
                    for (int j = 0; j < exchangeData.size(); j++) {
                        Exchanges exchanging = new Exchanges();
                        exchanging.setBank_id(exchangeData.get(j).getBank_id());
                        exchanging.setId(exchangeData.get(j).getId());
                        exchanging.setCurrency(exchangeData.get(j).getCurrency());
                        exchanging.setExchange_rate_buy(exchangeData.get(j).getExchange_rate_buy());
                        exchanging.setExchange_rate_sell(exchangeData.get(j).getExchange_rate_sell());
                        exchanges.add(exchanging);
                    }
                }
                // The list is handed over even when empty, so zero banks in the data gives the
                // adapter an empty list.
                adapter.setItems(exchanges);
                Log.e(loader.tag, "Bank List is Arrived");
                refreshLayout.setRefreshing(false);
            } else {
                refreshLayout.setRefreshing(false);
                Log.e(loader.tag, "Bank List is null");
            }
        } else {
            refreshLayout.setRefreshing(false);
            Log.e(loader.tag, "Fail");
            try {
                // A non-success reply is read as a JSON body with an integer "result" and a string
                // "message". A body that cannot be read or is not such JSON lands in the catch and
                // is only printed.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                int result = jsonObject.getInt("result");
                String message = jsonObject.getString("message");
                Log.e(loader.tag, "result " + result);
                Log.e(loader.tag, "message " + message);
                // Only the exact pair result 0 and message "Token Expired" triggers a refresh. The
                // failed load is not retried here, so another loadBanks call is needed to fetch
                // the list again.
                if (result == 0) {
                    if (message.equals("Token Expired")) {
                        TokenRefresher.refreshToken(loader.context);
                    }
                }
            } catch (IOException | JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}
