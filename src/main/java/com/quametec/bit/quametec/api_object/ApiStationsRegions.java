package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The regions of one petrol station with their prices.
 */
public class ApiStationsRegions extends ResponseData {
    @SerializedName("regions")
    private List<RegionsData> regions;

    public List<RegionsData> getRegions() {
        return regions;
    }
}
