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
        // The station id is read from the static PetrolStationsActivity.selectedStationId at call
        // time. It must be set before this screen loads.
        apiClient.getStationRegions(PetrolStationsActivity.selectedStationId)
                .a(new RegionsCallback(this, adapter, refreshLayout));
    }
}
