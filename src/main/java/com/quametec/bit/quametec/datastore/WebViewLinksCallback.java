/*
 * Retrofit callback that stores fetched web-view link data. On a successful HTTP response whose
 * body reports code 200, it passes the Datum list to WebViewLinksStore.saveData, using the owning
 * store's context, and logs under the store's tag.
 */
package com.quametec.bit.quametec.datastore;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiWebViewLinksData;
import com.quametec.bit.quametec.api_object.Datum;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

class WebViewLinksCallback implements Callback<ApiWebViewLinksData> {
    final WebViewLinksStore store;

    WebViewLinksCallback(WebViewLinksStore store) {
        this.store = store;
    }

    @Override
    public void onResponse(Call<ApiWebViewLinksData> call, Response<ApiWebViewLinksData> response) {
        if (response.isSuccessful()) {
            ApiWebViewLinksData apiData = response.body();
            // Both checks are needed: isSuccessful covers the HTTP status, while getCode is the
            // status inside the body. A null body is skipped.
            if (apiData != null && apiData.getCode() == 200) {
                List<Datum> data = apiData.getData();
                //Save to Local
                WebViewLinksStore.saveData(store.context, data);
                Log.d(store.tag, "Successful Data Storing in SharedPreferences");
            }
        }
    }

    @Override
    public void onFailure(Call<ApiWebViewLinksData> call, Throwable t) {

    }
}
