/*
 * Gson model for a wallet response: ResponseData fields plus a WalletData object from "data" that
 * holds an id, a user_id and the initial and current balances, all as ints.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

public class ApiWallet extends ResponseData{
    @SerializedName("data")
    private WalletData data ;

    public WalletData getData() {
        return data;
    }

    public void setData(WalletData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so instances built by hand need an enclosing ApiWallet.
     */
    public class WalletData{
        @SerializedName("id")
        private int id;
        @SerializedName("user_id")
        private int user_id;
        /**
         * Balances are ints, so a fractional JSON value fails parsing, and amounts are limited to
         * the int range.
         */
        @SerializedName("initial_balance")
        private int initial_balance;
        @SerializedName("current_balance")
        private int current_balance;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getInitial_balance() {
            return initial_balance;
        }

        public int getCurrent_balance() {
            return current_balance;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setInitial_balance(int initial_balance) {
            this.initial_balance = initial_balance;
        }

        public void setCurrent_balance(int current_balance) {
            this.current_balance = current_balance;
        }
    }
}
