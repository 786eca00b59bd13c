/*
 * Holds one BankListLoader built from the application context, so the loader lives as long as the
 * view model rather than the screen, and forwards each load request to it.
 */
package com.quametec.bit.quametec.currency_exchange;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CurrencyExchangeViewModel extends AndroidViewModel {

    private BankListLoader loader;

    public CurrencyExchangeViewModel(@NonNull Application application) {
        super(application);
        loader = new BankListLoader(application);
    }

    void loadBanks(CurrencyExchangeAdapter adapter, SwipeRefreshLayout swipeRefreshLayout) {
        loader.loadBanks(adapter, swipeRefreshLayout);
    }

}
