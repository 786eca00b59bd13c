package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * One category as the server holds it: status is "default" for the shared set and "new" for the user's own, order_id the position from the survey.
 */
public class CategoryData {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon_id")
    private int icon_id;
    @SerializedName("status")
    private String status;
    @SerializedName("order_id")
    private int order_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getStatus() {
        return status;
    }

    public int getOrder_id() {
        return order_id;
    }
}
