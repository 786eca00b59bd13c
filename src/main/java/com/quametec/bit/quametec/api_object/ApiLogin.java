package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a login: the token later calls carry, and status "new" for a user the server has just
 * created.
 */
public class ApiLogin extends ResponseData {
    @SerializedName("data")
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public class LoginData {
        @SerializedName("token")
        private String token;
        @SerializedName("user_id")
        private int user_id;
        @SerializedName("status")
        private String status;

        public String getToken() {
            return token;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getStatus() {
            return status;
        }
    }
}
