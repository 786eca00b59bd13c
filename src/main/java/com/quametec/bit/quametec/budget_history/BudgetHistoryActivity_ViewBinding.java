/*
 * Connects the four view fields of BudgetHistoryActivity to views in its layout by resource id,
 * and clears them again on unbind. The constructor runs when ButterKnife.bind is called from
 * onCreate, and unbind can run only once.
 */
package com.quametec.bit.quametec.budget_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class BudgetHistoryActivity_ViewBinding implements Unbinder {
  private BudgetHistoryActivity target;

  public BudgetHistoryActivity_ViewBinding(BudgetHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_budget_history, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_budget_history, "field 'tv_title'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_budget_history_empty, "field 'tv_empty'", TextView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_budget_history_empty, "field 'iv_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudgetHistoryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.tv_empty = null;
    target.iv_empty = null;
  }
}
