/*
 * Receives the result of a stations request, fills StationsAdapter and stops the swipe spinner on
 * every outcome. On success it copies six fields of each station into new Stations objects. A
 * response code of 200 in the body hands the copies to the adapter. An error reply is read as
 * JSON, and result 0 with message "Token Expired" asks TokenRefresher to refresh using the
 * refresher's context. The refresher is used only for its tag and context.
 */
package com.quametec.bit.quametec.petrol_stations;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quametec.bit.quametec.api_object.ApiStations;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class StationsCallback implements Callback<ApiStations> {
    /**
     * Only its tag and context fields are read here.
     */
    final PetrolStationRefresher repository;
    final StationsAdapter adapter;
    final SwipeRefreshLayout layout;

    StationsCallback(PetrolStationRefresher repository, StationsAdapter adapter, SwipeRefreshLayout layout) {
        this.repository = repository;
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onFailure(Call<ApiStations> call, Throwable t) {
        // A network failure leaves the current rows in place and only stops the spinner.
        layout.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<ApiStations> call, Response<ApiStations> response) {
        if (response.isSuccessful()) {
            ApiStations myStations = response.body();
            // Starts empty, so a code-200 body with no stations clears the list: setStations gets
            // 0 items.
            List<ApiStations.Stations> stations = new ArrayList<>();
            if (myStations != null) {
                // Only code 200 updates the list. With another code or a null body the list stays
                // as it was.
                if (myStations.getCode() == 200) {
                    List<ApiStations.Stations> oriStations = myStations.getStations();
                    for (int i = 0; i < oriStations.size(); i++) {
                        // Only id, image, name, phone, address and email are copied. For example,
                        // a body with 3 stations hands the adapter 3 new objects holding just
                        // those fields.
                        ApiStations.Stations station = new ApiStations.Stations();
                        station.setId(oriStations.get(i).getId());
                        station.setImage(oriStations.get(i).getImage());
                        station.setName(oriStations.get(i).getName());
                        station.setPhone(oriStations.get(i).getPhone());
                        station.setAddress(oriStations.get(i).getAddress());
                        station.setEmail(oriStations.get(i).getEmail());
                        stations.add(station);
                    }
                    adapter.setStations(stations);
                }
            }
            layout.setRefreshing(false);

        } else {
            // The spinner stops before the error body is parsed, so a parse failure below cannot
            // leave it spinning.
            layout.setRefreshing(false);
            // Handle Error
            try {
                // When the body is not JSON or lacks "result" or "message", a JSONException is
                // thrown, the catch prints it and no token refresh happens.
                JSONObject object = new JSONObject(response.errorBody().string());
                Log.e(repository.tag, "Fail in PetrolStation "
                        + object.getString("message") + " " + object.getInt("result") + " ");
                int result = object.getInt("result");
                String message = object.getString("message");
                if (result == 0) {
                    if (message.equals("Token Expired")) {
                        TokenRefresher.refreshToken(repository.context);
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
