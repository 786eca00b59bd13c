package com.quametec.bit.quametec.checking_lottery;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;

import com.quametec.bit.quametec.network.ApiClient;

/**
 * Sends the three lottery checks. Each call gets its own callback, which writes into prizeText and
 * shows the outcome through the given dialog builder.
 */
class CheckLotteryRepository {
    String tag = CheckLotteryRepository.class.getSimpleName();

    private ApiClient apiService;
    /**
     * All three callbacks write here, and each empties it before filling it.
     */
    String prizeText = "";
    public Context context;

    CheckLotteryRepository(Application context) {
        apiService = ApiClient.init(context);
        // Holding the Application, not an activity, means this context lives as long as the
        // process.
        this.context = context;
    }

    void checkLotteryRange(int kindIndex, String alphabet, int numberStart, int numberEnd, AlertDialog.Builder dialogBuilder, int time) {
        apiService.checkLotteryDiffNumber(kindIndex, alphabet, numberStart, numberEnd, time).enqueue(new CheckLotteryRangeCallback(this, dialogBuilder));
    }

    void checkLotteryNumber(int kindIndex, String alphabet, int number, AlertDialog.Builder dialogBuilder, int time) {
        apiService.checkLotterySimple(kindIndex, alphabet, number, time).enqueue(new CheckLotteryLoggingCallback(this, dialogBuilder));
    }

    void checkLotteryByAlphabet(int kindIndex, String fromAlphabet, String toAlphabet, int number, AlertDialog.Builder dialogBuilder, int time) {
        apiService.checkLotteryDiffAlphabet(kindIndex, fromAlphabet, toAlphabet, number, time).enqueue(new CheckLotteryCallback(this, dialogBuilder));
    }
}
