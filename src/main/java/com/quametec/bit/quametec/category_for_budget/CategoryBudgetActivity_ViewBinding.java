/*
 * Connects CategoryBudgetActivity.listView to the view with id lv_category_for_new_budget inside
 * the given source, and clears it again on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.quametec.bit.quametec.category_for_budget;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class CategoryBudgetActivity_ViewBinding implements Unbinder {
  private CategoryBudgetActivity target;

  public CategoryBudgetActivity_ViewBinding(CategoryBudgetActivity target, View source) {
    this.target = target;

    // Fails with an exception when the id is absent or the view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_category_for_new_budget, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    CategoryBudgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
