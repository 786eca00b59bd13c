/*
 * Forwards a click on the create-icon view to CategoryDialog.clickOnCreateIcon;
 * DebouncingOnClickListener ignores clicks arriving right after one it accepted.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateIconClickListener extends DebouncingOnClickListener {
    final CategoryDialog dialog;
    final CategoryDialog_ViewBinding binding;

    CreateIconClickListener(CategoryDialog_ViewBinding binding, CategoryDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.clickOnCreateIcon();
    }
}
