/*
 * Runs InitialWalletDialog.clickOnNextButton when the confirm button, wired in
 * InitialWalletDialog_ViewBinding, is clicked; the debouncing base class ignores rapid repeat
 * clicks.
 */
package com.quametec.bit.quametec.initial_wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmButtonClickListener extends DebouncingOnClickListener {
    final InitialWalletDialog dialog;
    final InitialWalletDialog_ViewBinding binding;

    ConfirmButtonClickListener(InitialWalletDialog_ViewBinding binding, InitialWalletDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.clickOnNextButton();
    }
}
