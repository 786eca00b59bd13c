/*
 * Gson bean for survey values: a user kind, an app version and a list of strings. Unlike the other
 * models here, it does not extend ResponseData.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiSurvey {
    @SerializedName("user_kind")
    private String user_kind;
    /**
     * Starts as "6" because Gson uses the implicit no-arg constructor, so field initializers run.
     * An "app_version" value in the JSON overrides it.
     */
    @SerializedName("app_version")
    private String app_version = String.valueOf(6);
    /**
     * The field is named data but reads and writes the "category_order" key.
     */
    @SerializedName("category_order")
    private List<String> data ;


    public String getApp_version() {
        return app_version;
    }

    public List<String> getData() {
        return data;
    }

    public String getUser_kind() {
        return user_kind;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setUser_kind(String user_kind) {
        this.user_kind = user_kind;
    }

}
