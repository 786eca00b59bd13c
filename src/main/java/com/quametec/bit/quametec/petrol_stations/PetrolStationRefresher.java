package com.quametec.bit.quametec.petrol_stations;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quametec.bit.quametec.network.ApiClient;

class PetrolStationRefresher {
    String tag = PetrolStationRefresher.class.getSimpleName();
    private ApiClient api;
    public Context context;

    PetrolStationRefresher(Context context){
        this.api = ApiClient.init(context);
        this.context = context;
    }

    // Requests the petrol stations; the callback fills the adapter and stops the refresh indicator.
    void refresh(StationsAdapter adapter, SwipeRefreshLayout swipeRefreshLayout){
        // A new client for each load sends the token saved since, e.g. by TokenRefresher
        api = ApiClient.init(context);
        // The callback also gets this refresher, which gives it the refresher's context and tag
        // along with the adapter and layout.
        api.getPetrolStations().enqueue(new StationsCallback(this, adapter, swipeRefreshLayout));

    }


}
