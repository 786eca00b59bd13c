/*
 * Gson reads the "stations" array into one Stations per element, each taking id, image, name,
 * phone, address and email from the keys of the same names. Unlike the other item classes here,
 * Stations has setters, so code other than Gson can build and fill one itself.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The petrol stations; the screen copies each into a new Stations of its own.
 */
public class ApiStations extends ResponseData {
    @SerializedName("stations")
    private List<Stations> stations;

    public List<Stations> getStations() {
        return stations;
    }

    /**
     * Being static, it needs no enclosing ApiStations instance, so other code can create one with
     * new ApiStations.Stations().
     */
    public static class Stations {
        @SerializedName("id")
        private int id;
        @SerializedName("image")
        private String image;
        @SerializedName("name")
        private String name;
        @SerializedName("phone")
        private String phone;
        @SerializedName("address")
        private String address;
        @SerializedName("email")
        private String email;

        /**
         * id stays 0 when the key is missing, since Gson leaves primitive fields at their default.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
