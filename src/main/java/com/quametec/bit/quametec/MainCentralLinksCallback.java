/*
 * Stores the central-links reply into MainActivity's linkPrefs, using the same key names and the
 * same 200/199 split as the login screen's central-links callback, so either screen refreshes the
 * same stored endpoints. Code 200 writes every link plus "interval", "webview" and
 * "version_update". Code 199 writes only the update flag, store and download links and the
 * message. An HTTP error or a transport failure sets "webview" to false and keeps everything else.
 * Each key is written with its own edit().apply().
 */
package com.quametec.bit.quametec;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiCentral;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Keeps only the activity reference, used for linkPrefs and its log tag.
 */
class MainCentralLinksCallback implements Callback<ApiCentral> {

    final MainActivity activity;

    MainCentralLinksCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiCentral> call, Response<ApiCentral> response) {
        if (response.isSuccessful()) {
            ApiCentral apiCentral = response.body();

            // Any other code in a 2xx body falls through both branches and changes no preference.
            if (apiCentral.getCode() == 200) {
                activity.linkPrefs.edit().putString("base", apiCentral.getCentralData().getCentral_links()).apply();
                // Receives the same getCentral_links() value as "base" above.
                activity.linkPrefs.edit().putString("central", apiCentral.getCentralData().getCentral_links()).apply();
                activity.linkPrefs.edit().putString("login", apiCentral.getCentralData().getLogin()).apply();
                activity.linkPrefs.edit().putString("refresh_token", apiCentral.getCentralData().getRefresh_token()).apply();
                activity.linkPrefs.edit().putString("wallet", apiCentral.getCentralData().getWallets()).apply();
                activity.linkPrefs.edit().putString("icon", apiCentral.getCentralData().getIcons()).apply();
                activity.linkPrefs.edit().putString("category", apiCentral.getCentralData().getCategories()).apply();
                activity.linkPrefs.edit().putString("fragment_budget", apiCentral.getCentralData().getBudgets()).apply();
                activity.linkPrefs.edit().putString("income", apiCentral.getCentralData().getIncomes()).apply();
                activity.linkPrefs.edit().putString("expense", apiCentral.getCentralData().getExpenses()).apply();
                // Stored with putInt, so readers must use getInt for "interval".
                activity.linkPrefs.edit().putInt("interval", apiCentral.getCentralData().getInterval()).apply();
                activity.linkPrefs.edit().putString("banks", apiCentral.getCentralData().getBanks()).apply();
                activity.linkPrefs.edit().putString("stationregionlist", apiCentral.getCentralData().getRegions()).apply();
                activity.linkPrefs.edit().putString("insertlottery", apiCentral.getCentralData().getLotteries()).apply();
                activity.linkPrefs.edit().putString("petrolstations", apiCentral.getCentralData().getStations()).apply();
                activity.linkPrefs.edit().putString("checklottery", apiCentral.getCentralData().getCheckLottery()).apply();
                activity.linkPrefs.edit().putString("survey", apiCentral.getCentralData().getSurvey()).apply();
                activity.linkPrefs.edit().putString("latest_app_version", apiCentral.getCentralData().getLatest_app_version()).apply();
                // The error and failure paths below overwrite only this key, with false.
                activity.linkPrefs.edit().putBoolean("webview", apiCentral.getCentralData().isWebview()).apply();
                activity.linkPrefs.edit().putString("webviewlink", apiCentral.getCentralData().getWebView()).apply();
                activity.linkPrefs.edit().putString("webviewlink_grid_link", apiCentral.getCentralData().getWebViewLinks()).apply();
                activity.linkPrefs.edit().putString("reset_data", apiCentral.getCentralData().getResetData()).apply();
                // "version_update" is written in both branches, so a later 199 reply overrides the
                // value a 200 reply stored.
                activity.linkPrefs.edit().putBoolean("version_update", apiCentral.getCentralData().isVersion_update()).apply();

                Log.e(activity.tag, "Central Link Success");
                Log.e(activity.tag, "Show WebView : " + apiCentral.getCentralData().isWebview());

            } else if (apiCentral.getCode() == 199) {
                // In the 199 branch the links and "webview" from an earlier 200 reply are left as
                // they were.
                activity.linkPrefs.edit().putBoolean("version_update", apiCentral.getCentralData().isVersion_update()).apply();
                activity.linkPrefs.edit().putString("play_store_link", apiCentral.getCentralData().getPlay_store_link()).apply();
                activity.linkPrefs.edit().putString("download_link", apiCentral.getCentralData().getDownload_link()).apply();
                activity.linkPrefs.edit().putString("message", apiCentral.getCentralData().getMessage()).apply();

                Log.d(activity.tag, String.valueOf(apiCentral.getCentralData().isVersion_update()));
                Log.d(activity.tag, apiCentral.getCentralData().getMessage());
                Log.d(activity.tag, apiCentral.getCentralData().getPlay_store_link());
                Log.d(activity.tag, apiCentral.getCentralData().getDownload_link());
                Log.d(activity.tag, "Central Link Success");
            }
        } else {
            // Only "webview" is cleared; URLs stored by an earlier success remain in linkPrefs.
            activity.linkPrefs.edit().putBoolean("webview", false).apply();
            Log.e(activity.tag, "Central Link Fail");
        }
    }

    @Override
    public void onFailure(Call<ApiCentral> call, Throwable t) {
        activity.linkPrefs.edit().putBoolean("webview", false).apply();
        Log.e(activity.tag, "Central link on failure");
    }
}
