package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a category store; data.id is the server id of the new category.
 */
public class ApiCategoryStore extends ResponseData {
    @SerializedName("data")
    private CategoryData data;

    public CategoryData getData() {
        return data;
    }
}
