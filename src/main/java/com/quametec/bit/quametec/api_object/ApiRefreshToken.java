package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a token refresh; data holds the new token in the same shape as a login reply.
 */
public class ApiRefreshToken extends ResponseData {
    @SerializedName("data")
    private ApiLogin.LoginData data;

    public ApiLogin.LoginData getData() {
        return data;
    }
}
