package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * The HTML the home screen shows in its dialog.
 */
public class ApiWebView extends ResponseData {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
