/*
 * Holds one StationRegionsRepository built from the Application, so it does not keep the activity.
 * It forwards each refresh's adapter and spinner to the repository and keeps no region data
 * itself.
 */
package com.quametec.bit.quametec.station_region;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * ViewModel that passes region refresh requests on to the repository.
 *
 */
public class StationRegionsViewModel extends AndroidViewModel
{
    private StationRegionsRepository repository;

    public StationRegionsViewModel(Application application)
    {
        super(application);

        // create repository
        repository = new StationRegionsRepository(application);
    }

    /**
     * Each call starts a new request. Overlapping calls each deliver their list to the adapter
     * when they return.
     */
    void refreshRegions(StationRegionsAdapter adapter, SwipeRefreshLayout refreshLayout)
    {
        repository.fetchRegions(adapter, refreshLayout);
    }
}
