/*
 * Exposes the three lottery checks to the screen and passes each call straight through to one
 * CheckLotteryRepository, built from the Application. The caller supplies the dialog builder on
 * each call, and the matching callback shows the outcome in that dialog.
 */
package com.quametec.bit.quametec.checking_lottery;

import android.app.AlertDialog;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class CheckLotteryViewModel extends AndroidViewModel {

    private CheckLotteryRepository repository;

    public CheckLotteryViewModel(Application application) {
        super(application);
        // Built once with the Application, so every check from this ViewModel shares the same
        // prizeText.
        repository = new CheckLotteryRepository(application);
    }

    void checkLotteryRange(int time, String alphabet, int numberStart, int numberEnd, AlertDialog.Builder dialogBuilder, int kind) {
        repository.checkLotteryRange(time, alphabet, numberStart, numberEnd, dialogBuilder, kind);
    }

    void checkLotteryNumber(int time, String alphabet, int number, AlertDialog.Builder dialogBuilder, int kind) {
        repository.checkLotteryNumber(time, alphabet, number, dialogBuilder, kind);
    }

    void checkLotteryByAlphabet(int time, String fromAlphabet, String toAlphabet, int number, AlertDialog.Builder dialogBuilder, int kind) {
        repository.checkLotteryByAlphabet(time, fromAlphabet, toAlphabet, number, dialogBuilder, kind);
    }
}
