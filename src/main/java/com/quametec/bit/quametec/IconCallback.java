/*
 * Handles the icon-list reply in MainActivity's loading sequence. On code 200 the rows go to the
 * icon DAO on a background thread. Any other outcome ends the sequence by dismissing the progress
 * dialog and clearing FLAG_NOT_TOUCHABLE, so the screen accepts touches again.
 */
package com.quametec.bit.quametec;

import android.util.Log;
import android.view.WindowManager;

import com.quametec.bit.quametec.api_object.ApiIcon;

import java.util.concurrent.Executors;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Saves the icon list, and only after that calls fetchOldCategories.
 */
class IconCallback implements Callback<ApiIcon> {

    final MainActivity activity;

    IconCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiIcon> call, Response<ApiIcon> response) {
        if (response.isSuccessful()) {
            ApiIcon apiIcon = response.body();
            if (apiIcon.getCode() == 200) {
                // Logs the number of icons received before any of them are stored.
                Log.e(activity.tag, apiIcon.getData().size() + " success");
                // fetchOldCategories runs on the executor thread after insertAll returns, so the
                // icons are stored first. rowIds.length is the count insertAll returned.
                Executors.newSingleThreadExecutor().execute(() -> {
                    long[] rowIds = activity.database.getIconDao().insertAll(apiIcon.getData());
                    Log.e(activity.tag, "Insert Icon To Table is Success " + rowIds.length);
                    activity.fetchOldCategories();
                });
            } else {
                // A 2xx body with a code other than 200 stops the chain here without calling
                // fetchOldCategories, so the dialog must be closed on this path.
                activity.progressDialog.dismiss();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            // On an HTTP error the body is not read; this path only unblocks the screen.
            Log.e(activity.tag, "Icon fail");
            activity.progressDialog.dismiss();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onFailure(Call<ApiIcon> call, Throwable t) {
        // Transport failures unblock the screen the same way, with no retry.
        Log.e(activity.tag, "Icon OnFailure");
        activity.progressDialog.dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
