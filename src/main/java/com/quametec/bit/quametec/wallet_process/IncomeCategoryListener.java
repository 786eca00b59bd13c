/*
 * Handles taps on income category cells and holds the edit-screen launcher that both category
 * lists share. A long press calls openUpdate with income true, and ExpenseCategoryListener calls
 * the same method with false. A plain tap starts TransactionByCategory with the category's id and
 * name.
 */
package com.quametec.bit.quametec.wallet_process;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quametec.bit.quametec.income_expense_input.CategoryAdapter;
import com.quametec.bit.quametec.model.CategoryInformation;
import com.quametec.bit.quametec.transaction_by_category.TransactionByCategory;
import com.quametec.bit.quametec.update_category.UpdateCategoryActivity;

class IncomeCategoryListener implements CategoryAdapter.CategoryItemListener {
    final IncomeCategoryFragment fragment;
    IncomeCategoryListener(IncomeCategoryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemLongClick(CategoryInformation item) {

        openUpdate(fragment, item, true);
    }

    /**
     * Opens the category's edit screen with the extras UpdateCategoryActivity reads; it takes
     * "incomeOrexpense" as a boolean, true for income.
     */
    static void openUpdate(Fragment fragment, CategoryInformation item, boolean income) {
        // Takes any Fragment rather than only IncomeCategoryFragment, so the expense listener can
        // call it; the activity is read from the fragment at click time.
        Intent intent = new Intent(fragment.getActivity(), UpdateCategoryActivity.class);
        intent.putExtra("incomeOrexpense", income);
        intent.putExtra("icon_id", item.getIcon_id());
        intent.putExtra("icon_link", item.getIcon_link());
        // These key strings must match what the receiving screen reads; renaming one here alone
        // leaves that screen without the value.
        intent.putExtra("category_id", item.getCategory_id());
        intent.putExtra("category_name", item.getCategory_name());
        intent.putExtra("icon_color", item.getIcon_color());
        intent.putExtra("record_id", item.getRecord_id());
        fragment.startActivity(intent);
    }

    @Override
    public void onItemClick(CategoryInformation item) {
        // Unlike openUpdate, only the id and name travel here, with no icon data or income flag.
        Intent intent = new Intent(fragment.getActivity(), TransactionByCategory.class);
        intent.putExtra("category_id", item.getCategory_id());
        intent.putExtra("category_name", item.getCategory_name());
        fragment.startActivity(intent);
    }
}
