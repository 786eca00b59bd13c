/*
 * Sends the three kinds of lottery save through ApiClient, enqueuing each call asynchronously with
 * its own Retrofit callback. The callbacks read context and logTag from this instance to toast and
 * log the outcome, so no result is returned to the caller.
 */
package com.quametec.bit.quametec.saving_lottery;

import android.app.Application;
import android.content.Context;

import com.quametec.bit.quametec.network.ApiClient;

class SavingLotteryRepository {
    private ApiClient api;
    /**
     * Holds the Application, so callbacks may toast with it after any screen is gone.
     */
    public Context context;
    String logTag = SavingLotteryRepository.class.getSimpleName();

    SavingLotteryRepository(Application application) {
        api = ApiClient.init(application);
        this.context = application;
    }

    /**
     * Range save, answered by the quiet handler that does not log on success.
     */
    void saveRangeLottery(String phone, String alphabet, int startNumber, int endNumber, String fcmToken, int kind) {
        api.storeLotteryDiffNumber(phone, alphabet, startNumber, endNumber, fcmToken, kind)
                .enqueue(new SavingLotteryQuietResponseHandler(this));

    }

    /**
     * Single alphabet and number, answered by SavingLotteryResponseHandler.
     */
    void saveNumberLottery(String phone, String alphabet, int number, String fcmToken, int kind) {
        api.storeLotterySimple(phone, alphabet, number, fcmToken, kind)
                .enqueue(new SavingLotteryResponseHandler(this));
    }

    /**
     * Alphabet range, the one save whose handler also logs on success.
     */
    void saveAlphabetLottery(String phone, String startAlphabet, String endAlphabet, int number, String fcmToken, int kind) {
        api.storeLotteryDiffAlphabet(phone, startAlphabet, endAlphabet, number, fcmToken, kind)
                .enqueue(new SavingLotteryLoggingResponseHandler(this));
    }
}
