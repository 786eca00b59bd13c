/*
 * Fetches web-view links through ApiClient and keeps them in SharedPreferences as one JSON string.
 * fetchWebViewLinks only enqueues the call; the saving happens later in WebViewLinksCallback
 * through the static saveData.
 */
package com.quametec.bit.quametec.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.quametec.bit.quametec.api_object.Datum;
import com.quametec.bit.quametec.network.ApiClient;

import com.google.gson.Gson;

import java.util.List;

class WebViewLinksStore {
    private ApiClient apiClient;
    Context context;
    /**
     * Package-private, like context, so the callback can log and save through this store.
     */
    String tag = WebViewLinksStore.class.getSimpleName();

    WebViewLinksStore(Context context) {
        apiClient = ApiClient.init(context);
        this.context = context;
    }


    static void saveData(Context context, List<Datum> data) {
        SharedPreferences preferences = context.getSharedPreferences("key", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(data);

        // Each save overwrites the whole "myJson" entry. Unlike commit, apply writes to disk
        // asynchronously.
        editor.putString("myJson", json);
        editor.apply();
    }

    void fetchWebViewLinks() {
        apiClient.storeWebViewLinks().enqueue(new WebViewLinksCallback(this));
    }
}
