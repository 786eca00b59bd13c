package com.quametec.bit.quametec.checking_lottery;

import android.app.AlertDialog;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Passes each check straight to one repository, which is created with this view model and lasts as
 * long as it does.
 */
public class CheckLotteryViewModel extends AndroidViewModel {

    private CheckLotteryRepository repository;

    public CheckLotteryViewModel(Application application) {
        super(application);
        repository = new CheckLotteryRepository(application);
    }

    /**
     * The dialog builder is only used when the reply arrives, so its activity must still be
     * showing at that point.
     */
    void checkLotteryRange(int kindIndex, String alphabet, int numberStart, int numberEnd, AlertDialog.Builder dialogBuilder, int time) {
        repository.checkLotteryRange(kindIndex, alphabet, numberStart, numberEnd, dialogBuilder, time);
    }

    void checkLotteryNumber(int kindIndex, String alphabet, int number, AlertDialog.Builder dialogBuilder, int time) {
        repository.checkLotteryNumber(kindIndex, alphabet, number, dialogBuilder, time);
    }

    void checkLotteryByAlphabet(int kindIndex, String fromAlphabet, String toAlphabet, int number, AlertDialog.Builder dialogBuilder, int time) {
        repository.checkLotteryByAlphabet(kindIndex, fromAlphabet, toAlphabet, number, dialogBuilder, time);
    }
}
