/*
 * Saves the link configuration from the central-link response into the splash screen's "sp_link"
 * preferences. The body's own code picks what is written: 200 writes every endpoint link, the poll
 * interval and the web-view settings; 199 writes only the version-update notice. A non-2xx
 * response or a transport failure only sets "webview" to false. The callback reads
 * activity.linkPrefs when it runs, not when it is built, so that field must be set by the time a
 * result arrives; onCreate enqueues the request before assigning it.
 */
package com.quametec.bit.quametec.splash_screen;

import android.util.Log;

import com.quametec.bit.quametec.api_object.ApiCentral;

import retrofit2.Response;
import retrofit2.Callback;

class CentralLinkCallback implements Callback<ApiCentral>
{
    /**
     * Activity whose linkPrefs receives the values and whose tag and logTag label the log lines;
     * it is held until the call completes.
     */
    final SplashScreenActivity activity;

    CentralLinkCallback(SplashScreenActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ApiCentral> call, Response<ApiCentral> response)
    {
        if (response.isSuccessful())
        {
            ApiCentral apiCentral = response.body();
            // The code inside the body, not the HTTP status, chooses the branch; any code other
            // than 200 or 199 writes nothing.
            if (apiCentral.getCode() == 200)
            {
                // "base" and "central" both get central_links, so either key returns the same
                // link. Each put opens its own editor and applies it asynchronously, so the keys
                // are committed one by one.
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

                // interval is the only int value here, so readers must use getInt for it.
                activity.linkPrefs.edit().putInt("interval", apiCentral.getCentralData().getInterval()).apply();
                activity.linkPrefs.edit().putString("banks", apiCentral.getCentralData().getBanks()).apply();

                activity.linkPrefs.edit().putString("stationregionlist", apiCentral.getCentralData().getRegions()).apply();
                activity.linkPrefs.edit().putString("insertlottery", apiCentral.getCentralData().getLotteries()).apply();
                activity.linkPrefs.edit().putString("petrolstations", apiCentral.getCentralData().getStations()).apply();
                activity.linkPrefs.edit().putString("checklottery", apiCentral.getCentralData().getCheckLottery()).apply();
                activity.linkPrefs.edit().putString("survey", apiCentral.getCentralData().getSurvey()).apply();
                activity.linkPrefs.edit().putString("latest_app_version", apiCentral.getCentralData().getLatest_app_version()).apply();
                // The flag and the "webviewlink" URL below are written together, so a true flag
                // comes with the link from the same response.
                activity.linkPrefs.edit().putBoolean("webview", apiCentral.getCentralData().isWebview()).apply();
                activity.linkPrefs.edit().putString("webviewlink", apiCentral.getCentralData().getWebView()).apply();
                activity.linkPrefs.edit().putString("webviewlink_grid_link", apiCentral.getCentralData().getWebViewLinks()).apply();
                activity.linkPrefs.edit().putString("reset_data", apiCentral.getCentralData().getResetData()).apply();
                activity.linkPrefs.edit().putBoolean("version_update", apiCentral.getCentralData().isVersion_update()).apply();
                activity.linkPrefs.edit().putString("currency_news_link", apiCentral.getCentralData().getNews()).apply();

                Log.e(activity.logTag, "Central Link Success");
                Log.e(activity.logTag, "Show WebView : "  + apiCentral.getCentralData().isWebview());
            }else if(apiCentral.getCode() == 199){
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
        }
        else
        {
            // An HTTP error turns the web view off, so a true value from an earlier successful run
            // does not stay; all other keys keep their old values.
            activity.linkPrefs.edit().putBoolean("webview", false).apply();
            Log.e(activity.logTag, "Central Link Fail");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ApiCentral> call, Throwable t)
    {
        // With no response at all, the same reset applies as for an HTTP error.
        activity.linkPrefs.edit().putBoolean("webview", false).apply();
        Log.e(activity.logTag, "Central link on failure");
    }
}
