/*
 * Gson model for a lottery response that pairs one MaxPrice object, read from "maxPrice", with a
 * list of UserLotteriesData entries from "userLotteries", on top of ResponseData's fields.
 * MaxPrice is an inner bean whose values, number and prize_num included, are all kept as strings.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiLatestLottery extends ResponseData {

    @SerializedName("maxPrice")
    private MaxPrice maxPrice;
    @SerializedName("userLotteries")
    private List<UserLotteriesData> userLotteries;

    public MaxPrice getMaxPrice() {
        return maxPrice;
    }

    /**
     * Null when the "userLotteries" key is missing. An empty JSON array gives an empty list
     * instead, so callers must handle both cases.
     */
    public List<UserLotteriesData> getUserLotteries() {
        return userLotteries;
    }

    public void setMaxPrice(MaxPrice maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setUserLotteries(List<UserLotteriesData> userLotteries) {
        this.userLotteries = userLotteries;
    }

    /**
     * A non-static inner class, so code that creates one by hand needs an enclosing
     * ApiLatestLottery instance. None of its fields is parsed into a number or a time.
     */
    public class MaxPrice {
        @SerializedName("id")
        private String id;
        @SerializedName("alphabet")
        private String alphabet;
        /**
         * The number and prize_num values stay strings, so the text stays exactly as sent and any
         * arithmetic needs an explicit conversion first.
         */
        @SerializedName("number")
        private String number;
        @SerializedName("prize_text")
        private String prize_text;
        @SerializedName("prize_num")
        private String prize_num;
        @SerializedName("api_link")
        private String api_link;
        @SerializedName("time")
        private String time;

        public String getId() {
            return id;
        }

        public String getAlphabet() {
            return alphabet;
        }

        public String getNumber() {
            return number;
        }

        public String getPrize_text() {
            return prize_text;
        }

        public String getPrize_num() {
            return prize_num;
        }

        public String getApi_link() {
            return api_link;
        }

        public String getTime() {
            return time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAlphabet(String alphabet) {
            this.alphabet = alphabet;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPrize_text(String prize_text) {
            this.prize_text = prize_text;
        }

        public void setPrize_num(String prize_num) {
            this.prize_num = prize_num;
        }

        public void setApi_link(String api_link) {
            this.api_link = api_link;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }
}
