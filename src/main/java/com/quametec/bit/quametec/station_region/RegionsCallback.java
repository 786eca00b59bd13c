/*
 * Turns the station-regions response into one flat list for StationRegionsAdapter, in which each
 * Region is followed by its Petrol rows; the adapter tells headers from rows by type alone. Every
 * outcome stops the swipe-refresh spinner. On an HTTP error it parses the error body as JSON and
 * toasts its "message". When "result" is 0 and the message is "Token Expired", it asks
 * TokenRefresher for a new token; the failed request is not retried here.
 */
package com.quametec.bit.quametec.station_region;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quametec.bit.quametec.api_object.ApiStationsRegions;
import com.quametec.bit.quametec.api_object.PetrolPriceData;
import com.quametec.bit.quametec.api_object.RegionsData;
import com.quametec.bit.quametec.currency_exchange.BaseModel;
import com.quametec.bit.quametec.model.Petrol;
import com.quametec.bit.quametec.model.Region;
import com.quametec.bit.quametec.util.TokenRefresher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RegionsCallback implements retrofit2.Callback<ApiStationsRegions>
{
    final StationRegionsRepository repository;
    final StationRegionsAdapter adapter;
    final SwipeRefreshLayout refreshLayout;

    RegionsCallback(StationRegionsRepository repository, StationRegionsAdapter adapter, SwipeRefreshLayout refreshLayout)
    {
        this.repository = repository;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onResponse(retrofit2.Call<ApiStationsRegions> call, Response<ApiStationsRegions> response)
    {
        if (response.isSuccessful())
        {
            ApiStationsRegions stationRegions = response.body();

            if (stationRegions != null)
            {
                // A code other than 200 leaves the adapter's current list in place, but the
                // spinner is still stopped below.
                if (stationRegions.getCode() == 200)
                {
                    ArrayList<BaseModel> items = new ArrayList<>();
                    List<RegionsData> regionsData = stationRegions.getRegions();

                    // Example: two regions with 3 and 2 petrols give 7 items in the order R1, P,
                    // P, P, R2, P, P.
                    for (int i = 0; i < regionsData.size(); i++)
                    {
                        Region region = new Region();
                        region.setId(regionsData.get(i).getId());
                        region.setPetrolStationId(regionsData.get(i).getPetrol_station_id());
                        region.setName(regionsData.get(i).getName());
                        region.setPetrol_update_time(regionsData.get(i).getPetrol_update_time());
                        items.add(region);

                        // Add petroleum to list
                        List<PetrolPriceData> petrolPriceData = regionsData.get(i).getPetrols();

                        for (int j = 0; j < petrolPriceData.size(); j++)
                        {
                            Petrol petrol = new Petrol();
                            petrol.setId(petrolPriceData.get(j).getId());
                            petrol.setType(petrolPriceData.get(j).getType());
                            petrol.setPrice(petrolPriceData.get(j).getPrice());
                            items.add(petrol);
                        }
                    }
                    // Replaces the whole list. Any non-null list, even an empty one, hides the
                    // adapter's placeholder.
                    adapter.setItems(items);
                    Log.e(repository.tag, "Petrol Price List is Arrived");
                }
                refreshLayout.setRefreshing(false);
            }
            else
            {
                refreshLayout.setRefreshing(false);
                Log.e(repository.tag, "Petrol Price List is null");
            }
        }
        else
        {
            refreshLayout.setRefreshing(false);
            Log.e(repository.tag, "Fail Fail");
            try
            {
                // The error body is read once into a string. If "message" or "result" is missing,
                // a JSONException is caught below and no toast is shown.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Log.e(repository.tag, "Fail in Station Regions "+jsonObject.getString("message")+" " +jsonObject.getInt("result")+
                        " ");

                int result = jsonObject.getInt("result");
                String message = jsonObject.getString("message");
                me.myatminsoe.mdetect.MMToast.INSTANCE.showShortToast(repository.context, message);
                // Both conditions must hold, and the message is compared exactly, with case
                // mattering.
                if (result == 0 && message.equals("Token Expired"))
                {
                    TokenRefresher.refreshToken(repository.context);
                }
            }
            catch (IOException | JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ApiStationsRegions> call, Throwable t)
    {
        // A transport failure shows no toast and triggers no token refresh; it only stops the
        // spinner.
        Log.e(repository.tag, "OnFailure");
        refreshLayout.setRefreshing(false);
    }
}
