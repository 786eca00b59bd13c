package com.quametec.bit.quametec.budget;

import android.view.View;

import butterknife.a.b_2;

class CreateButtonClickListener extends b_2 {

    final BudgetFragment_ViewBinding binding;
    final BudgetFragment fragment;

    CreateButtonClickListener(BudgetFragment_ViewBinding binding, BudgetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View source) {
        fragment.clickOnCreateButton(source);
    }
}
