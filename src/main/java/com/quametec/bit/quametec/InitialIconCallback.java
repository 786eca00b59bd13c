/*
 * Handles the reply to MainActivity's initial icon request and chains the next step, so categories
 * are fetched only once the icons are stored. Network failures and unsuccessful HTTP replies are
 * only logged, and a body code other than 200 does nothing.
 */
package com.quametec.bit.quametec;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiIcon;

import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InitialIconCallback implements Callback<ApiIcon> {

    final MainActivity activity;

    InitialIconCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ApiIcon> call, Throwable t) {
        Log.e(activity.tag ,"Icon OnFailure");
    }

    @Override
    public void onResponse(Call<ApiIcon> call, Response<ApiIcon> response) {
        if (response.isSuccessful()){
            ApiIcon apiIcon =response.body();
            if (apiIcon.getCode()==200){
                Log.e(activity.tag , apiIcon.getData().size() + " success");
                // The database insert runs off the callback thread, and fetchInitialCategories is
                // called from that same worker thread once insertAll has returned.
                Executors.newSingleThreadExecutor().execute(() -> {
                    long[] inserts = activity.database.getIconDao().insertAll(apiIcon.getData());
                    Log.e(activity.tag , "Insert Icon To Table is Success " + inserts.length);
                    activity.fetchInitialCategories();
                });
            }
        } else {
            Log.e(activity.tag , "Icon fail");
        }
    }
}
