package com.quametec.bit.quametec.model;

import com.quametec.bit.quametec.currency_exchange.BaseModel;

import d.e.d.a.a_2;
import d.e.d.a.c_2;

import java.util.List;

/**
 * The ids are boxed Integers, so they can be null. Unboxing a null one into an int throws
 * NullPointerException.
 */
public class Region extends BaseModel {

    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("petrol_station_id")
    private Integer petrolStationId;
    /**
     * Starts as null, not an empty list, so getPetrols returns null until setPetrols is called.
     */
    @a_2
    @c_2("petrols")
    private List<Petrol> petrols = null;
    @a_2
    @c_2("petrol_update_time")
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
