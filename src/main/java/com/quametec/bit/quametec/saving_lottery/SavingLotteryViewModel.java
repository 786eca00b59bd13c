package com.quametec.bit.quametec.saving_lottery;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Hands each save to one repository built with this ViewModel and living as long as it. Arguments
 * pass through unchanged.
 */
public class SavingLotteryViewModel extends AndroidViewModel {
    private SavingLotteryRepository repository;

    public SavingLotteryViewModel(Application application) {
        super(application);
        repository = new SavingLotteryRepository(application);
    }

    void saveRangeLottery(String alphabetStart, String alphabetEnd, int common, int startNumber, String date, int amount) {
        repository.saveRangeLottery(alphabetStart, alphabetEnd, common, startNumber, date, amount);
    }

    void saveNumberLottery(String alphabetStart, String alphabetEnd, int startNumber, String date, int amount) {
        repository.saveNumberLottery(alphabetStart, alphabetEnd, startNumber, date, amount);
    }


    void saveAlphabetLottery(String multipleAlphabet, String startNumber, String endNumber, int reverse, String date, int amount) {
        repository.saveAlphabetLottery(multipleAlphabet, startNumber, endNumber,reverse, date, amount);
    }

}
