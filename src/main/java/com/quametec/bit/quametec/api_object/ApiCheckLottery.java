/*
 * Gson model for a lottery-check response: ResponseData fields plus a list of prize strings and an
 * int win.
 */
package com.quametec.bit.quametec.api_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiCheckLottery extends ResponseData {
    @SerializedName("prizes")
    private List<String> prizes ;
    /**
     * A missing "win" key leaves this at 0.
     */
    @SerializedName("win")
    private int win ;

    public List<String> getPrizes() {
        return prizes;
    }

    public int getWin() {
        return win;
    }

    public void setPrizes(List<String> prizes) {
        this.prizes = prizes;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
