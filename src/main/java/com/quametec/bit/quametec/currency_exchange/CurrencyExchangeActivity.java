/*
 * Shows bank exchange rates in a pull-to-refresh list and tells the user when the device is
 * offline. onCreate binds the views, applies the font preference, builds an indefinite snackbar,
 * and starts the first loadBanks call through the ViewModel with the spinner already showing. If
 * onResume finds the device offline, it shows the offline panel and snackbar and registers a
 * receiver. When that receiver's callback runs, it reloads the list and unregisters itself.
 * onPause unregisters the receiver if it is still registered, and the receiverRegistered flag
 * keeps these two paths from unregistering the same receiver twice.
 */
package com.quametec.bit.quametec.currency_exchange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.receiver.ConnectivityReceiver;

import java.util.Objects;

public class CurrencyExchangeActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    LinearLayout offlineLayout;
    TextView offlineText;
    private CurrencyExchangeViewModel viewModel;
    private CurrencyExchangeAdapter adapter;
    ApiClient apiService;
    Snackbar snackbar;
    ConnectivityReceiver networkReceiver;
    /**
     * Set true just before registering and false before each unregister, in onPause or in the
     * receiver callback.
     */
    boolean receiverRegistered;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_exchange);
        // Binding must come before any use of recyclerView, refreshLayout, offlineLayout or
        // offlineText, since it is what sets them.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The title is set as HTML so the font tag colors it white. requireNonNull fails fast if
        // the theme has no action bar, which the next two calls rely on.
        Objects.requireNonNull(getSupportActionBar()).setTitle(Html.fromHtml("<font color='#FFFFFF'>ငွေလဲနှုန်း</font>"));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences sharedPref = getSharedPreferences("sp_myanmar", Context.MODE_PRIVATE);
        // The preference defaults to true. Only an explicit false passes the screen texts through
        // Rabbit.uni2zg.
        boolean myanmarFont = sharedPref.getBoolean("m_font", true);
        if (!myanmarFont) {
            offlineText.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(getString(R.string.tv_currency_exchange)));
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>\u1031\u1004\u103c\u101c\u1032\u108f\u1088\u1014\u1039\u1038</font>"));
        }
        View view = findViewById(R.id.ly_for_toast_currency);
        // Built with the plain text, then rebuilt below when the preference is off.
        // LENGTH_INDEFINITE keeps it on screen until dismiss() is called.
        snackbar = Snackbar.make(view, getString(R.string.no_network), Snackbar.LENGTH_INDEFINITE);
        if (!myanmarFont)
            snackbar = Snackbar.make(view, me.myatminsoe.mdetect.Rabbit.uni2zg(getString(R.string.no_network)), Snackbar.LENGTH_INDEFINITE);
        View snackBarView = snackbar.getView();
        // The snackbar's own text view.
        TextView snackbarText = snackBarView.findViewById(R.id.snackbar_text);
        // Centers the message; TEXT_ALIGNMENT_GRAVITY makes the alignment follow the gravity just
        // set.
        snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

        // Only the offline case changes the screen here; onResume checks again and installs the
        // receiver.
        if (NetworkUtils.isConnected(this)) {
            Log.e("onCreate-Connect", "Connection is Start");
        } else if (!NetworkUtils.isConnected(this)) {
            offlineLayout.setVisibility(View.VISIBLE);
            snackbar.show();
        }

        apiService = ApiClient.init(this);
        // ViewModelProviders.of(this) returns the same ViewModel for this activity across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(CurrencyExchangeViewModel.class);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A negative top offset pulls every item after the first up; for example, item 1 gets
        // outRect.top = -38 pixels, so rows overlap slightly.
        recyclerView.addItemDecoration(new TopSpacingDecoration(-38));
        recyclerView.setLayoutManager(manager);
        adapter = new CurrencyExchangeAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary),
                Color.GRAY,
                Color.BLUE,
                Color.RED);
        // The spinner is turned on by hand for the first load, which is not a swipe and so does
        // not go through the listener below.
        refreshLayout.setRefreshing(true);
        viewModel.loadBanks(adapter, refreshLayout);
        refreshLayout.setOnRefreshListener(() -> {
            // A user swipe has already set refreshing, so in that case this check passes and a
            // reload runs.
            if (refreshLayout.isRefreshing()) {
                viewModel.loadBanks(adapter, refreshLayout);
            }
        });
    }

    // Adds a top offset to every item except the first one.
    public class TopSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        TopSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns -1 for a view being removed, which is not 0, so that
            // view also gets the offset.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = this.spacing;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; super still handles every item afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // True only when an offline onResume registered a receiver whose callback has not run yet.
        if (receiverRegistered) {
            offlineLayout.setVisibility(View.GONE);
            snackbar.dismiss();
            receiverRegistered = false;
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Online: hide any offline panel or snackbar left from an earlier pause.
        if (NetworkUtils.isConnected(this)) {
            Log.e("NET", "Connection Resume");
            offlineLayout.setVisibility(View.GONE);
            snackbar.dismiss();
        }
        if (!NetworkUtils.isConnected(this)) {
            Log.e("NET", "Can't connection Resume");
            offlineLayout.setVisibility(View.VISIBLE);
            snackbar.show();
            // The callback reloads the list, clears the offline panel and snackbar, and then
            // unregisters its own receiver, so it acts at most once per offline resume.
            networkReceiver = new ConnectivityReceiver(() -> {
                // Setting refreshing to true makes the next check pass, so the reload always runs.
                refreshLayout.setRefreshing(true);
                if (refreshLayout.isRefreshing()) {
                    viewModel.loadBanks(adapter, refreshLayout);
                }
                offlineLayout.setVisibility(View.GONE);
                snackbar.dismiss();
                receiverRegistered = false;
                unregisterReceiver(networkReceiver);
            });
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The flag is set before registering, so onPause unregisters the receiver even if its
            // callback never runs.
            receiverRegistered = true;
            registerReceiver(networkReceiver, intentFilter);
        }
    }
}
