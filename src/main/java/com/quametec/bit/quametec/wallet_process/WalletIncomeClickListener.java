/*
 * Routes clicks on the income card to WalletFragment.clickOnCardView with the clicked view, which
 * maps this card to card_id 0. The base class drops rapid repeat clicks first.
 */
package com.quametec.bit.quametec.wallet_process;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletIncomeClickListener extends DebouncingOnClickListener {
    final WalletFragment_ViewBinding binding;
    final WalletFragment fragment;
    WalletIncomeClickListener(WalletFragment_ViewBinding binding, WalletFragment fragment) {
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickOnCardView(view);
    }
}
