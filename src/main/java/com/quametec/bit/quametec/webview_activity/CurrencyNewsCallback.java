/*
 * Handles the asynchronous reply to the currency news request that
 * WebViewActivity.loadCurrencyNews starts, working directly on that activity's public fields and
 * views. A 2xx reply whose payload code is 200 installs a new list and adapter. An HTTP error
 * reply is parsed as JSON and may start a token refresh, and a transport failure is only logged.
 * Every path turns off the pull-to-refresh spinner.
 */
package com.quametec.bit.quametec.webview_activity;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quametec.bit.quametec.api_object.ApiCurrencyNews;
import com.quametec.bit.quametec.currency_news.NewsAdapter;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CurrencyNewsCallback implements Callback<ApiCurrencyNews> {

    /**
     * Activity whose newsList, newsAdapter, recycler view and refresh layout this callback writes.
     */
    final WebViewActivity activity;

    CurrencyNewsCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiCurrencyNews> call, Response<ApiCurrencyNews> response) {

        // A 2xx response may replace the list; any other status is an error answer (below).
        if (response.isSuccessful()) {

            ApiCurrencyNews newsResponse = response.body();

            if (newsResponse != null) {

                // The payload carries its own code apart from the HTTP status; a 2xx reply with
                // any other code leaves the current list and adapter as they were.
                if (newsResponse.getCode() == 200) {
                    activity.newsList = newsResponse.getNews();
                    // A new layout manager and adapter are built on every successful load, so a
                    // pull-to-refresh replaces the adapter rather than updating it.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    activity.newsRecyclerView.setLayoutManager(layoutManager);
                    activity.newsAdapter = new NewsAdapter(activity, activity.newsList, activity);
                    activity.newsRecyclerView.setAdapter(activity.newsAdapter);
                    Log.e(activity.TAG, "News List is Arrived");
                } else {
                    Log.e(activity.TAG, "News List is null");
                }

            }
            // A reply with no body (204) stops the spinner too.
            activity.swipeRefreshLayout.setRefreshing(false);
        } else {
                activity.swipeRefreshLayout.setRefreshing(false);
                Log.e(activity.TAG, "Fail");
                try {
                    // With no error body, requireNonNull throws NullPointerException, which this
                    // catch does not cover; a body that is not JSON, or lacks "result" or
                    // "message", is only printed.
                    JSONObject errorObj = new JSONObject(Objects.requireNonNull(response.errorBody()).string());
                    int result = errorObj.getInt("result");
                    String message = errorObj.getString("message");
                    Log.e(activity.TAG, "result " + result);
                    Log.e(activity.TAG, "message " + message);

                    // Only result 0 together with the exact message "Token Expired" starts a
                    // refresh; result 0 with any other message is just logged.
                    if (result == 0 && message.equals("Token Expired")) {
                        TokenRefresher.refreshToken(activity);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onFailure(Call<ApiCurrencyNews> call, Throwable t) {
        Log.e(activity.TAG, "OnFailure");
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
