/*
 * Links NewBudgetActivity's view fields to views in its layout and attaches debounced click
 * listeners to five of them. The constructor looks up each required view by id, and the
 * ButterKnife helpers throw with the field description when a view is missing or has the wrong
 * type. The five clickable views are also kept here so that unbind can detach their listeners.
 * unbind may run once: it nulls the activity's view fields and removes the listeners, and a second
 * call throws IllegalStateException.
 */
package com.quametec.bit.quametec.new_budget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class NewBudgetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private NewBudgetActivity target;

  /**
   * The five click-target views are kept only so unbind can remove their listeners; the activity
   * fields hold the same views under their cast types.
   */
  private View startDateView;

  private View confirmView;

  private View cancelView;

  private View categoryView;

  private View endDateView;

  public NewBudgetActivity_ViewBinding(final NewBudgetActivity target, View source) {
    this.target = target;

    View view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cons_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_new_budget_title11, "field 'tv_title1'", TextView.class);
    target.et_bgamount = Utils.findRequiredViewAsType(source, R.id.et_new_budget_bgamount, "field 'et_bgamount'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_new_budget_name, "field 'et_name'", EditText.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_new_budget_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_new_budget_title3, "field 'tv_title3'", TextView.class);
    target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_new_budget_title4, "field 'tv_title4'", TextView.class);
    target.tv_new_budget_name_title = Utils.findRequiredViewAsType(source, R.id.tv_new_budget_name_title, "field 'tv_new_budget_name_title'", TextView.class);
    // Clickable views are found as plain View, cast into the activity field, then given a listener
    // that holds both this binding and the activity.
    view = Utils.findRequiredView(source, R.id.btn_new_budget_start_date, "field 'tv_start_date' and method 'clickDateBtn'");
    target.tv_start_date = Utils.castView(view, R.id.btn_new_budget_start_date, "field 'tv_start_date'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new StartDateClickListener(this, target));
    // Confirm and cancel are wired to clickDateBtn, as their descriptions state, so that method
    // gets the clicked view to act on.
    view = Utils.findRequiredView(source, R.id.btn_new_budget_confirm, "field 'btn_confirm' and method 'clickDateBtn'");
    target.btn_confirm = Utils.castView(view, R.id.btn_new_budget_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_new_budget_cancel, "field 'btn_cancel' and method 'clickDateBtn'");
    target.btn_cancel = Utils.castView(view, R.id.btn_new_budget_cancel, "field 'btn_cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_new_budget_spinner, "field 'spinner'", Spinner.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.sw_new_budget_noti, "field 'aSwitch'", Switch.class);
    // The category button is the only one routed to clickCategoryBtn, which gets no view argument.
    view = Utils.findRequiredView(source, R.id.btn_new_budget_category, "field 'btn_new_budget_category' and method 'clickCategoryBtn'");
    target.btn_new_budget_category = Utils.castView(view, R.id.btn_new_budget_category, "field 'btn_new_budget_category'", TextView.class);
    categoryView = view;
    view.setOnClickListener(new CategoryClickListener(this, target));
    target.tv_new_budget_category = Utils.findRequiredViewAsType(source, R.id.tv_new_budget_category, "field 'tv_new_budget_category'", TextView.class);
    // This is the container SpinnerItemListener hides for every schedule position except 4.
    target.endDateLayout = Utils.findRequiredViewAsType(source, R.id.Layout_ENDING, "field 'endDateLayout'", ConstraintLayout.class);
    target.tv_title21 = Utils.findRequiredViewAsType(source, R.id.tv_new_budget_title21, "field 'tv_title21'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_budget_end_date, "field 'tv_end_date' and method 'clickDateBtn'");
    target.tv_end_date = Utils.castView(view, R.id.btn_new_budget_end_date, "field 'tv_end_date'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new EndDateClickListener(this, target));
  }

  @Override
  public void unbind() {
    NewBudgetActivity target = this.target;
    // A second unbind fails here, because the fields below would already be null and the view
    // references gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so that the guard above stops any later call.
    this.target = null;

    target.constraintLayout = null;
    target.tv_title1 = null;
    target.et_bgamount = null;
    target.et_name = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_title4 = null;
    target.tv_new_budget_name_title = null;
    target.tv_start_date = null;
    target.btn_confirm = null;
    target.btn_cancel = null;
    target.spinner = null;
    target.aSwitch = null;
    target.btn_new_budget_category = null;
    target.tv_new_budget_category = null;
    target.endDateLayout = null;
    target.tv_title21 = null;
    target.tv_end_date = null;

    // Removing each listener drops its references to this binding and the activity, so the views
    // no longer call into the activity.
    startDateView.setOnClickListener(null);
    startDateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
