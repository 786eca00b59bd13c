/*
 * Handles a pick in CategoryDialog's category list, and a tap and a long press run the same steps.
 * Glide loads the category's icon link into the dialog's icon view, showing the reload drawable
 * until it arrives. The id goes into the static CategoryDialog.selectedCategoryId and the name
 * into the dialog's name view, then the dialog closes.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.widget.TextView;

import com.quametec.bit.quametec.R;
import com.quametec.bit.quametec.model.CategoryInformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

class CategoryDialogListener implements CategoryAdapter.CategoryItemListener {
    /**
     * Dialog whose context, preferences, icon view and name view each pick reads or writes.
     */
    final CategoryDialog dialog;

    CategoryDialogListener(CategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemLongClick(CategoryInformation information) {
        Glide.with(dialog.context).load(information.getIcon_link())
            .apply(new RequestOptions().placeholder(R.drawable.reload))
            .into(dialog.categoryIcon);
        // Static, so the chosen id stays readable after the dialog is dismissed.
        CategoryDialog.selectedCategoryId = information.getCategory_id();
        // m_font defaults to true. Only an explicit false passes the name through
        // me.myatminsoe.mdetect.Rabbit.uni2zg before display.
        if (!dialog.preferences.getBoolean("m_font", true))
            dialog.categoryNameView.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(information.getCategory_name()));
        else
            dialog.categoryNameView.setText(information.getCategory_name());
        // Dismiss runs last, after both views hold the new category.
        dialog.dismiss();
    }

    @Override
    public void onItemClick(CategoryInformation information) {
        Glide.with(dialog.context).load(information.getIcon_link())
            .apply(new RequestOptions().placeholder(R.drawable.reload))
            .into(dialog.categoryIcon);
        CategoryDialog.selectedCategoryId = information.getCategory_id();
        if (!dialog.preferences.getBoolean("m_font", true))
            dialog.categoryNameView.setText(me.myatminsoe.mdetect.Rabbit.uni2zg(information.getCategory_name()));
        else
            dialog.categoryNameView.setText(information.getCategory_name());
        dialog.dismiss();
    }
}
