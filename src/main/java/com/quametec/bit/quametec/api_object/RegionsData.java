/*
 * Gson bean for a region: its id and name, a petrol_station_id, a petrol_update_time kept as text,
 * and a list of PetrolPriceData read from "petrols".
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionsData {
	@SerializedName("id")
	private int id;
	@SerializedName("name")
	private String name;
	@SerializedName("petrol_station_id")
	private int petrol_station_id;
	@SerializedName("petrol_update_time")
	private String petrol_update_time;
	/**
	 * Null when the key is absent and empty for an empty JSON array, so callers iterating it must
	 * handle both cases.
	 */
	@SerializedName("petrols")
	private List<PetrolPriceData> petrols;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPetrol_station_id() {
		return petrol_station_id;
	}

	public String getPetrol_update_time() {
		return petrol_update_time;
	}

	public List<PetrolPriceData> getPetrols() {
		return petrols;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPetrol_station_id(int petrol_station_id) {
		this.petrol_station_id = petrol_station_id;
	}

	public void setPetrol_update_time(String petrol_update_time) {
		this.petrol_update_time = petrol_update_time;
	}

	public void setPetrols(List<PetrolPriceData> petrols) {
		this.petrols = petrols;
	}
}
