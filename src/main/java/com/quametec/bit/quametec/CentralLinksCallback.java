/*
 * Retrofit callback for the central-links request made from LoginSignupActivity: it copies each
 * endpoint URL and flag in the response's central data into the activity's linkPrefs, under fixed
 * key names. Code 200 writes the full set of links, the "interval" int and the "webview" and
 * "version_update" flags. Code 199 writes only the update flag, the store link, the download link
 * and the message. An HTTP error or a transport failure writes only "webview". Every key goes
 * through its own edit().apply(), so each write is queued on its own rather than committed as one
 * batch.
 */
package com.quametec.bit.quametec;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiCentral;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds the activity only to reach its linkPrefs and its log tags; it never starts or finishes a
 * screen.
 */
class CentralLinksCallback implements Callback<ApiCentral> {

    final LoginSignupActivity activity;

    CentralLinksCallback(LoginSignupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiCentral> call, Response<ApiCentral> response) {
        // A 2xx body whose code is neither 200 nor 199 falls through both branches below, writing
        // no preference and logging nothing.
        if (response.isSuccessful()) {
            ApiCentral apiCentral = response.body();
            if (apiCentral.getCode() == 200) {
                // "base" and "central" both receive getCentral_links(), so after a 200 reply the
                // two keys hold the same value.
                activity.linkPrefs.edit().putString("base", apiCentral.getCentralData().getCentral_links()).apply();
                activity.linkPrefs.edit().putString("central", apiCentral.getCentralData().getCentral_links()).apply();
                activity.linkPrefs.edit().putString("login", apiCentral.getCentralData().getLogin()).apply();
                activity.linkPrefs.edit().putString("refresh_token", apiCentral.getCentralData().getRefresh_token()).apply();
                activity.linkPrefs.edit().putString("wallet", apiCentral.getCentralData().getWallets()).apply();
                activity.linkPrefs.edit().putString("icon", apiCentral.getCentralData().getIcons()).apply();
                activity.linkPrefs.edit().putString("category", apiCentral.getCentralData().getCategories()).apply();
                activity.linkPrefs.edit().putString("fragment_budget", apiCentral.getCentralData().getBudgets()).apply();
                activity.linkPrefs.edit().putString("income", apiCentral.getCentralData().getIncomes()).apply();
                activity.linkPrefs.edit().putString("expense", apiCentral.getCentralData().getExpenses()).apply();
                // "interval" is the only int stored, so it must be read back with getInt rather
                // than getString.
                activity.linkPrefs.edit().putInt("interval", apiCentral.getCentralData().getInterval()).apply();
                activity.linkPrefs.edit().putString("banks", apiCentral.getCentralData().getBanks()).apply();
                activity.linkPrefs.edit().putString("stationregionlist", apiCentral.getCentralData().getRegions()).apply();
                activity.linkPrefs.edit().putString("insertlottery", apiCentral.getCentralData().getLotteries()).apply();
                activity.linkPrefs.edit().putString("petrolstations", apiCentral.getCentralData().getStations()).apply();
                activity.linkPrefs.edit().putString("checklottery", apiCentral.getCentralData().getCheckLottery()).apply();
                activity.linkPrefs.edit().putString("survey", apiCentral.getCentralData().getSurvey()).apply();
                activity.linkPrefs.edit().putString("latest_app_version", apiCentral.getCentralData().getLatest_app_version()).apply();
                // "webview" and "version_update" are booleans. "webview" is also forced to false
                // when the response is unsuccessful or the call fails.
                activity.linkPrefs.edit().putBoolean("webview", apiCentral.getCentralData().isWebview()).apply();
                activity.linkPrefs.edit().putString("webviewlink", apiCentral.getCentralData().getWebView()).apply();
                activity.linkPrefs.edit().putString("webviewlink_grid_link", apiCentral.getCentralData().getWebViewLinks()).apply();
                activity.linkPrefs.edit().putString("reset_data", apiCentral.getCentralData().getResetData()).apply();
                activity.linkPrefs.edit().putBoolean("version_update", apiCentral.getCentralData().isVersion_update()).apply();

                Log.e(activity.logTag, "Central Link Success");
                Log.e(activity.logTag, "Show WebView : " + apiCentral.getCentralData().isWebview());

            }else if(apiCentral.getCode() == 199){
                // The 199 branch leaves the link keys and "webview" from an earlier 200 reply
                // unchanged and only overwrites the update flag.
                activity.linkPrefs.edit().putBoolean("version_update", apiCentral.getCentralData().isVersion_update()).apply();
                activity.linkPrefs.edit().putString("play_store_link", apiCentral.getCentralData().getPlay_store_link()).apply();
                activity.linkPrefs.edit().putString("download_link", apiCentral.getCentralData().getDownload_link()).apply();
                activity.linkPrefs.edit().putString("message", apiCentral.getCentralData().getMessage()).apply();

                // These debug lines log under className, not logTag, so they appear under a
                // different tag than the 200 branch.
                Log.d(activity.className,String.valueOf(apiCentral.getCentralData().isVersion_update()));
                Log.d(activity.className,apiCentral.getCentralData().getMessage());
                Log.d(activity.className,apiCentral.getCentralData().getPlay_store_link());
                Log.d(activity.className,apiCentral.getCentralData().getDownload_link());
                Log.d(activity.className,"Central Link Success");
            }
        } else {
            // Only "webview" is cleared here; every link stored by an earlier 200 reply is kept.
            activity.linkPrefs.edit().putBoolean("webview", false).apply();
            Log.e(activity.logTag, "Central Link Fail");
        }
    }

    @Override
    public void onFailure(Call<ApiCentral> call, Throwable t) {
        // A transport failure is treated like an HTTP error: only "webview" is forced false and
        // nothing else changes.
        activity.linkPrefs.edit().putBoolean("webview",false).apply();
        Log.e(activity.logTag,"Central link on failure");
    }
}
