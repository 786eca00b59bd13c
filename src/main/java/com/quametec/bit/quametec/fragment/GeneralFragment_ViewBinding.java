/*
 * Connects GeneralFragment to its inflated layout. ButterKnife.bind finds this class by name and
 * calls the constructor with the fragment and its root view. The constructor stores each required
 * view into the fragment's fields and gives six cards a listener that calls clickOnCardView. The
 * clickable views are also kept here so that unbind can detach their listeners after clearing
 * every field it set.
 */
package com.quametec.bit.quametec.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class GeneralFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private GeneralFragment target;

  /**
   * Held only so that unbind can remove the click listeners.
   */
  private View budgetHistoryView;
  private View contactView;
  private View currencyView;
  private View petrolView;
  private View lotteryView;
  private View settingView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the
   * given field or method text, when an id is missing from the layout. The casting versions also
   * throw when the view has another type. A layout change therefore fails here at bind time rather
   * than later.
   */
  public GeneralFragment_ViewBinding(final GeneralFragment target, View source) {
    this.target = target;

    target.cardView_profile = Utils.findRequiredViewAsType(source, R.id.cv_fragment_general_profile, "field 'cardView_profile'", CardView.class);
    // Reused for each clickable view: it is first looked up untyped, then cast for the field if
    // there is one, then stored and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cv_fragment_general_currency, "field 'cardView_currency' and method 'clickOnCardView'");
    target.cardView_currency = Utils.castView(view, R.id.cv_fragment_general_currency, "field 'cardView_currency'", CardView.class);
    currencyView = view;
    view.setOnClickListener(new CurrencyCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cv_fragment_general_petrol, "field 'cardView_petrol' and method 'clickOnCardView'");
    target.cardView_petrol = Utils.castView(view, R.id.cv_fragment_general_petrol, "field 'cardView_petrol'", CardView.class);
    petrolView = view;
    view.setOnClickListener(new PetrolCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cv_fragment_general_lottery, "field 'cardView_lottery' and method 'clickOnCardView'");
    target.cardView_lottery = Utils.castView(view, R.id.cv_fragment_general_lottery, "field 'cardView_lottery'", CardView.class);
    lotteryView = view;
    view.setOnClickListener(new LotteryCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cv_fragment_general_setting, "field 'cardView_setting' and method 'clickOnCardView'");
    target.cardView_setting = Utils.castView(view, R.id.cv_fragment_general_setting, "field 'cardView_setting'", CardView.class);
    settingView = view;
    view.setOnClickListener(new SettingCardClickListener(this, target));
    target.spaceView = Utils.findRequiredViewAsType(source, R.id.spaceView, "field 'spaceView'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_fragment_general_history_name, "field 'tv_history'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_fragment_general_contact_name, "field 'tv_contact'", TextView.class);
    target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_fragment_general_currency_name, "field 'tv_currency'", TextView.class);
    target.tv_petrol = Utils.findRequiredViewAsType(source, R.id.tv_fragment_general_petrol_name, "field 'tv_petrol'", TextView.class);
    target.tv_lottery = Utils.findRequiredViewAsType(source, R.id.tv_fragment_general_lottery_name, "field 'tv_lottery'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_fragment_general_setting_name, "field 'tv_setting'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_fragment_general_name, "field 'tv_name'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_fragment_general_email, "field 'tv_email'", TextView.class);
    target.iv_propic = Utils.findRequiredViewAsType(source, R.id.iv_fragment_general_propic, "field 'iv_propic'", ImageView.class);
    // The budget history and contact cards have no field in the fragment; they are looked up only
    // to attach a click listener.
    view = Utils.findRequiredView(source, R.id.cv_fragment_general_budget_history, "method 'clickOnCardView'");
    budgetHistoryView = view;
    view.setOnClickListener(new BudgetHistoryCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cv_fragment_general_contact, "method 'clickOnCardView'");
    contactView = view;
    view.setOnClickListener(new ContactCardClickListener(this, target));
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException instead of touching
   * views that are already null. It then nulls every fragment field the constructor set.
   */
  @Override
  public void unbind() {
    GeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView_profile = null;
    target.cardView_currency = null;
    target.cardView_petrol = null;
    target.cardView_lottery = null;
    target.cardView_setting = null;
    target.spaceView = null;
    target.tv_history = null;
    target.tv_contact = null;
    target.tv_currency = null;
    target.tv_petrol = null;
    target.tv_lottery = null;
    target.tv_setting = null;
    target.tv_name = null;
    target.tv_email = null;
    target.iv_propic = null;

    // Removing the listeners drops the views' references to them, and each listener holds the
    // fragment.
    currencyView.setOnClickListener(null);
    currencyView = null;
    petrolView.setOnClickListener(null);
    petrolView = null;
    lotteryView.setOnClickListener(null);
    lotteryView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    budgetHistoryView.setOnClickListener(null);
    budgetHistoryView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
