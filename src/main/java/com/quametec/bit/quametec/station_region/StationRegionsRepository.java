package com.quametec.bit.quametec.station_region;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quametec.bit.quametec.network.ApiClient;
import com.quametec.bit.quametec.petrol_stations.PetrolStationsActivity;

/**
 * Loads the regions of the selected petrol station for the ViewModel
 *
 */
class StationRegionsRepository
{
    public Context context;
    private ApiClient apiClient;
    String tag = StationRegionsRepository.class.getSimpleName();

    StationRegionsRepository(Context application)
    {
        apiClient = ApiClient.init(application);
        this.context = application;
    }

    void fetchRegions(StationRegionsAdapter adapter, SwipeRefreshLayout refreshLayout)
    {
        // A new client for each load sends the token saved since, e.g. by TokenRefresher
        apiClient = ApiClient.init(context);
        // The station id is read from the static PetrolStationsActivity.selectedStationId at call
        // time. It must be set before this screen loads.
        apiClient.getStationRegions(PetrolStationsActivity.selectedStationId)
                .enqueue(new RegionsCallback(this, adapter, refreshLayout));
    }
}
