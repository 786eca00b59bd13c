package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope every response class extends: code 200 and result 1 mark success; message is shown to the user by several screens.
 */
public class ResponseData {
    @SerializedName("code")
    private int code;
    @SerializedName("result")
    private int result;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
