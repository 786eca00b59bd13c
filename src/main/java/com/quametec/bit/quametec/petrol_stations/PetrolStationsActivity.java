/*
 * Shows petrol stations in a RecyclerView. The view model fills the list through the adapter and
 * turns off the swipe spinner when the request ends. While there is no network, an offline layout
 * and an indefinite snackbar are shown. A connectivity receiver, registered only when onResume
 * finds no network, reloads the list and hides them. onPause undoes that registration if it is
 * still active. Tapping a station stores its id in selectedStationId and opens the regions screen
 * with the station's name and id.
 */
package com.quametec.bit.quametec.petrol_stations;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.api_object.ApiStations;
import com.quametec.bit.quametec.connectivity.NetworkUtils;
import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.receiver.ConnectivityReceiver;
import com.quametec.bit.quametec.station_region.StationRegionsActivity;

import java.util.Objects;

import me.myatminsoe.mdetect.Rabbit;

public class PetrolStationsActivity extends AppCompatActivity implements StationsAdapter.OnStationClickListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout offlineLayout;
    TextView offlineText;
    /**
     * Created only when onResume finds no network. receiverRegistered tracks whether it is
     * registered, so exactly one of onPause or the receiver's own callback unregisters it.
     */
    ConnectivityReceiver networkReceiver;
    boolean receiverRegistered;
    ApiClient apiService;
    /**
     * Shown with indefinite length, so it stays until onResume, onPause or the receiver's callback
     * dismisses it.
     */
    Snackbar snackbar;
    /**
     * Static, so the last tapped station id outlives this instance. It travels in the intent too,
     * and the regions screen sets it again from there.
     */
    public static int selectedStationId;
    private String TAG = PetrolStationsActivity.class.getSimpleName();

    private StationsAdapter adapter;
    private PetrolStationsViewModel viewModel;

    @Override
    public void onStationClick(ApiStations.Stations petrol_station) {
        Log.e(TAG, "" + petrol_station.getId());

        // Set before the intent is built, so the static field and the "id" extra hold the same
        // value.
        selectedStationId = petrol_station.getId();
        String station_name = petrol_station.getName();

        Intent intent = new Intent(PetrolStationsActivity.this, StationRegionsActivity.class);
        intent.putExtra("name", station_name);
        intent.putExtra("id", selectedStationId);
        startActivity(intent);

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petrol_stations);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Objects.requireNonNull(getSupportActionBar()).setTitle(Html.fromHtml("<font color='#FFFFFF'>" + "\u101c\u1031\u102c\u1004\u103a\u1005\u102c\u1006\u102e\u1005\u103b\u1031\u1038" + "</font>"));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        SharedPreferences preferences = getSharedPreferences("sp_myanmar", MODE_PRIVATE);
        // When "m_font" is false, the offline label is run through Rabbit.uni2zg and the title is
        // replaced with the second literal.
        if (!preferences.getBoolean("m_font", true)) {
            offlineText.setText(Rabbit.uni2zg(getString(R.string.tv_currency_exchange)));
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + "\u1031\u101c\u102c\u1004\u1039\u1005\u102c\u1006\u102e\u1031\u1008\u1038" + "</font>"));
        }


        // The snackbar is anchored to this view from the activity's layout.
        View MainView = findViewById(R.id.ly_for_toast);
        snackbar = Snackbar.make(MainView, getString(R.string.no_network), BaseTransientBottomBar.LENGTH_INDEFINITE);
        if (!preferences.getBoolean("m_font", true)) {
            // Replaces the snackbar built just above, so only the converted text is shown.
            snackbar = Snackbar.make(MainView, Rabbit.uni2zg(getString(R.string.no_network)), BaseTransientBottomBar.LENGTH_INDEFINITE);
        }
        // The snackbar's own text view, not the offline label above.
        TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

        // onResume runs right after this and checks the connection again.
        if (NetworkUtils.isConnected(PetrolStationsActivity.this)) {
            Log.e("onCreate-Connect", "Connection is Start");
        } else if (!NetworkUtils.isConnected(PetrolStationsActivity.this)) {

            offlineLayout.setVisibility(View.VISIBLE);
            snackbar.show();

        }

        apiService = ApiClient.init(this);

        viewModel = ViewModelProviders.of(this).get(PetrolStationsViewModel.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter's list starts as null, so it shows no rows until the first response arrives.
        adapter = new StationsAdapter(this, PetrolStationsActivity.this);
        recyclerView.setAdapter(adapter);

        // Color change for Refresh
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), Color.GRAY, Color.BLUE, Color.RED);
        // The spinner is turned on before the first load, and the stations callback turns it off
        // on success, error or failure.
        swipeRefreshLayout.setRefreshing(true);

        // Load data
        viewModel.loadStations(adapter, swipeRefreshLayout);

        // Refresh
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A user swipe has already set refreshing to true before this listener runs, so a
            // swipe always reloads.
            if (swipeRefreshLayout.isRefreshing()) {
                viewModel.loadStations(adapter, swipeRefreshLayout);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the offline views and unregisters the receiver only if it is still registered.
     * onResume checks the connection again when the screen returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // unregister the network receiver
        if (receiverRegistered) {
            offlineLayout.setVisibility(View.GONE);
            snackbar.dismiss();

            // Cleared before unregistering so that neither path can unregister the receiver twice;
            // a second unregisterReceiver call would throw IllegalArgumentException.
            receiverRegistered = false;
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkUtils.isConnected(PetrolStationsActivity.this)) {
            Log.e("NET", "Connection Resume");
            offlineLayout.setVisibility(View.GONE);
            snackbar.dismiss();

        } else if (!NetworkUtils.isConnected(PetrolStationsActivity.this)) {
            Log.e("NET", "Can't connection Resume");
            offlineLayout.setVisibility(View.VISIBLE);
            snackbar.show();
            networkReceiver = new ConnectivityReceiver(() -> {
                // Refreshing is set just above, so the isRefreshing check always passes here.
                swipeRefreshLayout.setRefreshing(true);
                if (swipeRefreshLayout.isRefreshing()) {
                    viewModel.loadStations(adapter, swipeRefreshLayout);
                }
                offlineLayout.setVisibility(View.GONE);
                snackbar.dismiss();

                // The receiver unregisters itself after one reload, so onPause finds the flag
                // false and skips it.
                receiverRegistered = false;
                unregisterReceiver(networkReceiver);
            });
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The flag is set before registering, so an onPause that follows will unregister this
            // receiver.
            receiverRegistered = true;
            registerReceiver(networkReceiver, intentFilter);
        }
    }
}
