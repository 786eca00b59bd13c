/*
 * Maps a region JSON object with Gson. Each field's JSON key comes from @SerializedName, so the
 * JSON names can differ from the Java names, as petrol_station_id does from petrolStationId. A
 * region carries its id, a name, a petrol station id, an update time string and a list of Petrol
 * entries.
 */
package com.quametec.bit.quametec.model;

import com.quametec.bit.quametec.currency_exchange.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Region extends BaseModel {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("petrol_station_id")
    private Integer petrolStationId;
    @Expose
    @SerializedName("petrols")
    private List<Petrol> petrols = null;
    @Expose
    @SerializedName("petrol_update_time")
    private String petrol_update_time;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPetrolStationId() {
        return petrolStationId;
    }

    public String getPetrol_update_time() {
        return petrol_update_time;
    }

    public List<Petrol> getPetrols() {
        return petrols;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPetrolStationId(Integer petrolStationId) {
        this.petrolStationId = petrolStationId;
    }

    public void setPetrol_update_time(String petrol_update_time) {
        this.petrol_update_time = petrol_update_time;
    }

    public void setPetrols(List<Petrol> petrols) {
        this.petrols = petrols;
    }
}
