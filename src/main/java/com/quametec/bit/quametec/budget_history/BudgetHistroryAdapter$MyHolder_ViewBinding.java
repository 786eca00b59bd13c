/*
 * Assigns the card and date view fields of one BudgetHistroryAdapter.MyHolder from its item view,
 * and sets them to null in unbind. The constructor runs from ButterKnife.bind in the MyHolder
 * constructor, once for each holder created.
 */
package com.quametec.bit.quametec.budget_history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class BudgetHistroryAdapter$MyHolder_ViewBinding implements Unbinder {
  private BudgetHistroryAdapter.MyHolder target;

  public BudgetHistroryAdapter$MyHolder_ViewBinding(BudgetHistroryAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the budget_history_date layout with these view types, or the lookup
    // throws.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_budget_history, "field 'cardView'", CardView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_budget_history_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudgetHistroryAdapter.MyHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tv_date = null;
  }
}
