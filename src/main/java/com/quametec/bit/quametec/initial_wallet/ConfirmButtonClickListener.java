package com.quametec.bit.quametec.initial_wallet;

import android.view.View;

import butterknife.a.b_2;

/**
 * Routes the confirm button click to the dialog's clickOnNextButton. Created by
 * InitialWalletDialog_ViewBinding.
 */
class ConfirmButtonClickListener extends b_2 {
    final InitialWalletDialog dialog;
    final InitialWalletDialog_ViewBinding binding;

    ConfirmButtonClickListener(InitialWalletDialog_ViewBinding binding, InitialWalletDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void a(View view) {
        dialog.clickOnNextButton();
        throw null;
    }
}
