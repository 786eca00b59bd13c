/*
 * Forwards create-button clicks to BudgetFragment.clickOnCreateButton. DebouncingOnClickListener
 * ignores rapid repeat taps before doClick runs.
 */
package com.quametec.bit.quametec.budget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateButtonClickListener extends DebouncingOnClickListener {

    final BudgetFragment_ViewBinding binding;
    final BudgetFragment fragment;

    CreateButtonClickListener(BudgetFragment_ViewBinding binding, BudgetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View source) {
        fragment.clickOnCreateButton(source);
    }
}
