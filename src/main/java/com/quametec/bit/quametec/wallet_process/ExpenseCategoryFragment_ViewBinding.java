/*
 * Finds the fragment's recycler view in the inflated layout by rv_categoty_list and stores it in
 * recyclerView; unbind clears that field and drops the target.
 */
package com.quametec.bit.quametec.wallet_process;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class ExpenseCategoryFragment_ViewBinding implements Unbinder {
  private ExpenseCategoryFragment target;

  public ExpenseCategoryFragment_ViewBinding(ExpenseCategoryFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, so a mismatched layout fails
    // at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_categoty_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpenseCategoryFragment target = this.target;
    // A second unbind finds target already nulled and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
