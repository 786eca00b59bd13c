package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the home link grid: value names a screen of the app, otherwise link is opened in the web view.
 */
public class Datum {
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("link")
    private String link;
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getValue() {
        return value;
    }
}
