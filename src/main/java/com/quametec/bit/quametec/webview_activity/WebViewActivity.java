/*
 * Shows either a currency news list or a web page, choosing the mode by comparing the "link" extra
 * with the stored currency news link. onCreate sets up both views, starts the first news load or
 * page load, and sets visibility from the current connectivity. When offline at resume, a
 * ConnectivityReceiver is registered whose callback restores the right view and then unregisters
 * itself; onPause unregisters it if that has not happened. The public fields are shared with
 * CurrencyNewsCallback, which fills the list and stops the spinner after each loadCurrencyNews
 * call.
 */
package com.quametec.bit.quametec.webview_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.api_object.ApiCurrencyNews;
import com.quametec.bit.quametec.api_object.News;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.currency_news.CurrencyNewsActivity;
import com.quametec.bit.quametec.currency_news.NewsAdapter;
import com.quametec.bit.quametec.listener.RecordActionListener;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.receiver.ConnectivityReceiver;

import java.util.List;
import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;
import retrofit2.Call;

public class WebViewActivity extends AppCompatActivity implements RecordActionListener {

    public WebView webView;
    public LinearLayout offlineLayout;
    public TextView offlineText;
    /**
     * Package-private so CurrencyNewsCallback can log under the same tag.
     */
    String TAG = WebViewActivity.class.getSimpleName();
    /**
     * Three separate preference files: "sp_myanmar" for the font setting, "sp_link" for the news
     * link and "web_link_call" for the last web page URL.
     */
    public SharedPreferences webLinkPrefs, settingsPrefs, currencyNewsPrefs;
    public Snackbar snackbar;
    public String name;
    public String link;
    /**
     * The link value that switches this screen into news mode; falls back to the
     * CURRENCY_NEWS_LINK string resource when nothing is stored.
     */
    public String currencyNewsLink;
    public ApiClient apiClient;
    public NewsAdapter newsAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView newsRecyclerView;
    public List<News> newsList;

    public ConnectivityReceiver connectivityReceiver;
    /**
     * True only between registerReceiver in onResume and the matching unregister, so neither
     * onPause nor the receiver callback unregisters twice, which unregisterReceiver would reject
     * with an exception.
     */
    public boolean isReceiverRegistered;

    /**
     * Left empty; this screen reacts only to news item clicks.
     */
    @Override
    public void onLinkClick(View view, int position, String body, String date_time, String photo) {

    }

    /**
     * Passes the item's fields to CurrencyNewsActivity under the keys id, title, date, photo and
     * body; view and position are not used.
     */
    @Override
    public void onNewsClick(View view, int position, int id, String title, String date_time, String photoUrl, String body) {

        Intent intent = new Intent(this, CurrencyNewsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("date", date_time);
        intent.putExtra("photo", photoUrl);
        intent.putExtra("body", body);

        startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "WrongConstant"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        //Set the portrait orientation for all devices under API level 26
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        apiClient = ApiClient.init(this);

        webView = findViewById(R.id.web_view);
        offlineLayout = findViewById(R.id.ly_currency_exchange);
        offlineText = findViewById(R.id.tv_currency_exchange);
        swipeRefreshLayout = findViewById(R.id.sw_currency_news);
        newsRecyclerView = findViewById(R.id.rv_currency_news);

        settingsPrefs = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        currencyNewsPrefs = getSharedPreferences("sp_link", Context.MODE_PRIVATE);
        currencyNewsLink = currencyNewsPrefs.getString("currency_news_link", getResources().getString(R.string.CURRENCY_NEWS_LINK));

        webLinkPrefs = getSharedPreferences("web_link_call", Context.MODE_PRIVATE);

        // getExtras must be non-null or this throws; a missing "name" or "link" still passes here,
        // and a null link then fails at the mode check below.
        name = Objects.requireNonNull(getIntent().getExtras()).getString("name");
        link = Objects.requireNonNull(getIntent().getExtras()).getString("link");

        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // "m_font" defaults to true, so strings go through Rabbit.uni2zg only when the setting has been
        // stored as false.
        if (!settingsPrefs.getBoolean("m_font", true)) {
            Objects.requireNonNull(getSupportActionBar()).setTitle(Rabbit.uni2zg(name));
            offlineText.setText(Rabbit.uni2zg(getString(R.string.tv_currency_exchange)));
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle(name);
        }

        //Snackbar
        View view = findViewById(R.id.cons_web_view_layout);

        //No Network Snackbar
        snackbar = Snackbar.make(view, getString(R.string.no_network), Snackbar.LENGTH_INDEFINITE);

        // When the font setting is stored as false, the snackbar is rebuilt with converted text
        // and the first one is dropped.
        if (!settingsPrefs.getBoolean("m_font", true)) {
            snackbar = Snackbar.make(
                    view,
                    Rabbit.uni2zg(getString(R.string.no_network)),
                    Snackbar.LENGTH_INDEFINITE);
        }

        // Centers the message inside the Material snackbar's own text view.
        TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

        // Mode is chosen by exact string equality, so a link that differs from currencyNewsLink in
        // any character is opened as a web page.
        if (Objects.requireNonNull(link).equals(currencyNewsLink)) {
            loadCurrencyNews();
            // The spinner is switched on right after the first request is queued;
            // CurrencyNewsCallback switches it off when the reply or failure arrives.
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.btn_confirm), getResources().getColor(R.color.green_color), getResources().getColor(R.color.red_color));
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // A user swipe triggers this listener while the indicator is showing, so each pull
                // issues one new request.
                if (swipeRefreshLayout.isRefreshing()) {
                    loadCurrencyNews();
                }
            });
            Log.e(TAG, "News Layout");
        } else {
            // Saved so the reconnect handler in onResume can reload this page; in news mode the
            // key keeps whatever an earlier web visit stored.
            webLinkPrefs.edit().putString("web_link_call", link).apply();
            // Pull-to-refresh is disabled in web mode, since only the news list reloads that way.
            swipeRefreshLayout.setEnabled(false);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(link);
            Log.e(TAG, "WebView Layout");
        }

        // Online, the view for the current mode is shown. Offline, content is hidden, the offline
        // notice is shown and the indefinite snackbar stays up.
        if (NetworkUtils.isNetworkAvailable(this)) {
            offlineLayout.setVisibility(View.GONE);
            if (Objects.requireNonNull(link).equals(currencyNewsLink)) {
                newsRecyclerView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            } else {
                newsRecyclerView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
            snackbar.dismiss();
        } else {
            // Offline, whichever content view belongs to the mode is hidden and the web view is
            // hidden in both cases.
            if (Objects.requireNonNull(link).equals(currencyNewsLink))
                newsRecyclerView.setVisibility(View.GONE);
            else
                webView.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
            snackbar.show();
        }

        Log.e(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        // Reached only when the activity resumed offline and connectivity has not come back, so
        // the offline notice and snackbar are cleared before the receiver is removed.
        if (isReceiverRegistered) {
            if (Objects.requireNonNull(link).equals(currencyNewsLink))
                newsRecyclerView.setVisibility(View.GONE);
            else
                newsRecyclerView.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.GONE);
            snackbar.dismiss();
            isReceiverRegistered = false;
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");

        // Only an offline resume registers the receiver; an online resume keeps the visibility set
        // earlier.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Log.e("NET", "Can't connection Resume");
            offlineLayout.setVisibility(View.VISIBLE);
            snackbar.show();
            if (Objects.requireNonNull(link).equals(currencyNewsLink))
                newsRecyclerView.setVisibility(View.GONE);
            else
                newsRecyclerView.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            // The lambda handed to ConnectivityReceiver first reloads the saved URL, hides the
            // offline notice, dismisses the snackbar and unregisters itself, then switches the
            // views after the delay below.
            connectivityReceiver = new ConnectivityReceiver(() -> {
                // Deferred by 1000 ms before the mode's view is shown; in news mode it also turns
                // the spinner on and requests the news again.
                new Handler().postDelayed(() -> {
                    if (Objects.requireNonNull(link).equals(currencyNewsLink)) {
                        swipeRefreshLayout.setRefreshing(true);
                        if (swipeRefreshLayout.isRefreshing()) {
                            loadCurrencyNews();
                        }

                        newsRecyclerView.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    } else {
                        newsRecyclerView.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                }, 1000);
                webView.loadUrl(webLinkPrefs.getString("web_link_call", null));
                offlineLayout.setVisibility(View.GONE);
                snackbar.dismiss();
                // The flag is cleared before unregistering so a later onPause skips its own
                // unregister.
                isReceiverRegistered = false;
                unregisterReceiver(connectivityReceiver);
            });
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Set before registering so onPause knows a receiver is pending.
            isReceiverRegistered = true;
            registerReceiver(connectivityReceiver, intentFilter);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
    }

    /**
     * Each call queues a new asynchronous request with a fresh callback bound to this activity;
     * results appear only when CurrencyNewsCallback runs.
     */
    public void loadCurrencyNews() {
        Call<ApiCurrencyNews> call = apiClient.getCurrencyNews();
        call.enqueue(new CurrencyNewsCallback(this));
    }
}
