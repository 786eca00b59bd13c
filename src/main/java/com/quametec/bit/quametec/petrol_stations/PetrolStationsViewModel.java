/*
 * Holds one PetrolStationRefresher for the activity. Each loadStations call passes the adapter and
 * swipe layout it receives to that refresher's refresh method, which fills the adapter and stops
 * the spinner.
 */
package com.quametec.bit.quametec.petrol_stations;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PetrolStationsViewModel extends AndroidViewModel {

    private PetrolStationRefresher repository;

    public PetrolStationsViewModel(Application application) {
        super(application);
        repository = new PetrolStationRefresher( application );
    }

    void loadStations(StationsAdapter adapter, SwipeRefreshLayout layout) {
        repository.refresh(adapter, layout);
    }
}
