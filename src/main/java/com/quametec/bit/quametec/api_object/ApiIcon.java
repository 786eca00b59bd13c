package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;
import com.quametec.bit.quametec.entity.Icon;

import java.util.List;

/**
 * The category icons; each item is stored as it comes in the Icon table.
 */
public class ApiIcon extends ResponseData {
    @SerializedName("data")
    private List<Icon> data;

    public List<Icon> getData() {
        return data;
    }
}
