/*
 * Links a CategoryDialog's recycler and title fields to views in its layout, and routes taps on
 * the create icon to the dialog through CreateIconClickListener. unbind undoes both.
 */
package com.quametec.bit.quametec.income_expense_input;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class CategoryDialog_ViewBinding implements Unbinder {
  private CategoryDialog target;

  private View createIconView;

  public CategoryDialog_ViewBinding(final CategoryDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_i_dialog, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_idialog, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_idialog_create, "method 'clickOnCreateIcon'");
    // Kept so that unbind can remove the click listener from this same view.
    createIconView = view;
    view.setOnClickListener(new CreateIconClickListener(this, target));
  }

  @Override
  public void unbind() {
    CategoryDialog target = this.target;
    // The first unbind nulls target, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;

    createIconView.setOnClickListener(null);
    createIconView = null;
  }
}
