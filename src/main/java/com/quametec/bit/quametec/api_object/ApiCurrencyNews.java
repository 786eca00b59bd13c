/*
 * Here the list is read from the "news" key, not from "data".
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Currency news items.
 */
public class ApiCurrencyNews extends ResponseData {
    @SerializedName("news")
    private List<News> news;

    public List<News> getNews() {
        return news;
    }
}
