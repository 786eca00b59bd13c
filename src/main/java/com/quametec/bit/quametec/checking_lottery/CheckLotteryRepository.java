/*
 * Turns each of the three lottery checks into an asynchronous ApiClient call and picks a callback
 * class for each reply. The repository also holds state that those callbacks read and write: the
 * application context, a log tag, and prizeText, which the latest successful reply overwrites.
 */
package com.quametec.bit.quametec.checking_lottery;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;

import com.quametec.bit.quametec.network.ApiClient;

class CheckLotteryRepository {
    String tag = CheckLotteryRepository.class.getSimpleName();

    private ApiClient apiService;
    /**
     * Starts empty; a callback replaces it whenever it receives a successful reply with a body.
     */
    String prizeText = "";
    /**
     * Holds the Application passed in, which the callbacks use for toasts and token refresh.
     */
    public Context context;

    CheckLotteryRepository(Application context) {
        apiService = ApiClient.init(context);
        this.context = context;
    }

    void checkLotteryRange(int time, String alphabet, int numberStart, int numberEnd, AlertDialog.Builder dialogBuilder, int kind) {
        // enqueue returns at once and the callback runs later, so prizeText is not yet updated
        // when this method returns.
        apiService.checkLotteryDiffNumber(time, alphabet, numberStart, numberEnd, kind).enqueue(new CheckLotteryRangeCallback(this, dialogBuilder));
    }

    void checkLotteryNumber(int time, String alphabet, int number, AlertDialog.Builder dialogBuilder, int kind) {
        apiService.checkLotterySimple(time, alphabet, number, kind).enqueue(new CheckLotteryLoggingCallback(this, dialogBuilder));
    }

    void checkLotteryByAlphabet(int time, String fromAlphabet, String toAlphabet, int number, AlertDialog.Builder dialogBuilder, int kind) {
        apiService.checkLotteryDiffAlphabet(time, fromAlphabet, toAlphabet, number, kind).enqueue(new CheckLotteryCallback(this, dialogBuilder));
    }
}
