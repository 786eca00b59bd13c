/*
 * Gives the lottery-saving screen a ViewModel that owns one SavingLotteryRepository built from the
 * Application. It forwards each of the three save calls to that repository unchanged, and outcomes
 * surface only as toasts from the repository's callbacks.
 */
package com.quametec.bit.quametec.saving_lottery;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class SavingLotteryViewModel extends AndroidViewModel {
    private SavingLotteryRepository repository;

    public SavingLotteryViewModel(Application application) {
        super(application);
        // Built once per ViewModel, so the same repository survives configuration changes of the
        // screen.
        repository = new SavingLotteryRepository(application);
    }

    void saveRangeLottery(String phone, String alphabet, int startNumber, int endNumber, String fcmToken, int kind) {
        repository.saveRangeLottery(phone, alphabet, startNumber, endNumber, fcmToken, kind);
    }

    void saveNumberLottery(String phone, String alphabet, int number, String fcmToken, int kind) {
        repository.saveNumberLottery(phone, alphabet, number, fcmToken, kind);
    }


    void saveAlphabetLottery(String phone, String startAlphabet, String endAlphabet, int number, String fcmToken, int kind) {
        repository.saveAlphabetLottery(phone, startAlphabet, endAlphabet, number, fcmToken, kind);
    }

}
