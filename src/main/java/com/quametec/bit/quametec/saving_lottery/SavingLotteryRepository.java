package com.quametec.bit.quametec.saving_lottery;

import android.app.Application;
import android.content.Context;

import com.quametec.bit.quametec.network.ApiClient;

/**
 * Each save gets a new handler instance: range uses the quiet one, number the plain one, alphabet
 * the logging one.
 */
class SavingLotteryRepository {
    private ApiClient api;
    public Context context;
    String logTag = SavingLotteryRepository.class.getSimpleName();

    SavingLotteryRepository(Application application) {
        api = ApiClient.init(application);
        // The Application is kept as the context so handlers never hold an activity.
        this.context = application;
    }

    void saveRangeLottery(String alphabetStart, String alphabetEnd, int common, int startNumber, String date, int amount) {
        api.storeLotteryDiffNumber(alphabetStart, alphabetEnd, common, startNumber, date, amount)
                .enqueue(new SavingLotteryQuietResponseHandler(this));

    }

    void saveNumberLottery(String alphabetStart, String alphabetEnd, int startNumber, String date, int amount) {
        api.storeLotterySimple(alphabetStart, alphabetEnd, startNumber, date, amount)
                .enqueue(new SavingLotteryResponseHandler(this));
    }

    void saveAlphabetLottery(String multipleAlphabet, String startNumber, String endNumber, int reverse, String date, int amount) {
        api.storeLotteryDiffAlphabet(multipleAlphabet, startNumber, endNumber, reverse, date, amount)
                .enqueue(new SavingLotteryLoggingResponseHandler(this));
    }
}
