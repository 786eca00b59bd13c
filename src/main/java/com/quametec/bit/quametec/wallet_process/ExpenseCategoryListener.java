/*
 * Handles taps on expense category cells. A long press opens the edit screen through
 * IncomeCategoryListener.openUpdate with income set to false, and a plain tap opens
 * TransactionByCategory for that category.
 */
package com.quametec.bit.quametec.wallet_process;

import android.content.Intent;

import com.quametec.bit.quametec.income_expense_input.CategoryAdapter;
import com.quametec.bit.quametec.model.CategoryInformation;
import com.quametec.bit.quametec.transaction_by_category.TransactionByCategory;

class ExpenseCategoryListener implements CategoryAdapter.CategoryItemListener {
    final ExpenseCategoryFragment fragment;
    ExpenseCategoryListener(ExpenseCategoryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemLongClick(CategoryInformation item) {
        // Sharing openUpdate keeps the extras identical to the income path; only the boolean
        // differs.
        IncomeCategoryListener.openUpdate(fragment, item, false);
    }

    @Override
    public void onItemClick(CategoryInformation item) {
        Intent intent = new Intent(fragment.getActivity(), TransactionByCategory.class);
        // Carries only the id and name, with no income or expense flag.
        intent.putExtra("category_id", item.getCategory_id());
        intent.putExtra("category_name", item.getCategory_name());
        fragment.startActivity(intent);
    }
}
