/*
 * Gson fills the fields from the keys named in their annotations, and date is kept as the raw
 * string. shortDescription is the only field whose Java name differs from its key,
 * short_description, so the field can be renamed freely as long as the annotation keeps that key.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * One news item; photo is "" when it has none.
 */
public class News {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private String date;
    @SerializedName("photo")
    private String photo;
    @SerializedName("body")
    private String body;
    @SerializedName("short_description")
    private String shortDescription;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBody() {
        return body;
    }

    public String getShortDescription() {
        return shortDescription;
    }
}
