/*
 * Wires WalletFragment to its layout: it looks up thirteen views by id into the fragment's fields
 * and attaches the income and expense click listeners to the two cards. It keeps its own
 * references to those two card views so that unbind can still detach the listeners after the
 * fragment's fields are cleared. The constructor needs a view that contains every id, and unbind
 * may run only once.
 */
package com.quametec.bit.quametec.wallet_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Kept apart from target.cv_income because unbind clears the fragment field first and still
   * needs the view to remove its listener.
   */
  private View incomeCardView;

  private View expenseCardView;

  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wallet_category, "field 'recyclerView'", RecyclerView.class);
    // Reused for both cards: each is looked up as a plain View, cast into its field, saved here,
    // then given its listener.
    View view;
    // Throws when the id is missing, and the message names both the field and the click method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.cv_wallet_income, "field 'cv_income' and method 'clickOnCardView'");
    target.cv_income = Utils.castView(view, R.id.cv_wallet_income, "field 'cv_income'", CardView.class);
    incomeCardView = view;
    // The listener holds this binding and the fragment, so the card keeps both reachable until
    // unbind removes it.
    view.setOnClickListener(new WalletIncomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cv_wallet_expense, "field 'cv_expense' and method 'clickOnCardView'");
    target.cv_expense = Utils.castView(view, R.id.cv_wallet_expense, "field 'cv_expense'", CardView.class);
    expenseCardView = view;
    view.setOnClickListener(new WalletExpenseClickListener(this, target));
    // The remaining views have no click handling and go straight into their fields.
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income, "field 'tv_income'", TextView.class);
    target.tv_expense = Utils.findRequiredViewAsType(source, R.id.tv_wallet_expense, "field 'tv_expense'", TextView.class);
    target.iv_income = Utils.findRequiredViewAsType(source, R.id.iv_wallet_income, "field 'iv_income'", ImageView.class);
    target.iv_expense = Utils.findRequiredViewAsType(source, R.id.iv_wallet_expense, "field 'iv_expense'", ImageView.class);
    target.tv_initial_title = Utils.findRequiredViewAsType(source, R.id.tv_initial_title, "field 'tv_initial_title'", TextView.class);
    target.tv_initial_amount = Utils.findRequiredViewAsType(source, R.id.tv_initial_amount, "field 'tv_initial_amount'", TextView.class);
    target.tv_initial_kyat = Utils.findRequiredViewAsType(source, R.id.tv_initial_kyat, "field 'tv_initial_kyat'", TextView.class);
    target.tv_current_title = Utils.findRequiredViewAsType(source, R.id.tv_current_title, "field 'tv_current_title'", TextView.class);
    target.tv_current_amount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tv_current_amount'", TextView.class);
    target.tv_current_kyat = Utils.findRequiredViewAsType(source, R.id.tv_current_kyat, "field 'tv_current_kyat'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes a repeated unbind fail at the check above rather
    // than run twice.
    this.target = null;

    target.recyclerView = null;
    target.cv_income = null;
    target.cv_expense = null;
    target.tv_income = null;
    target.tv_expense = null;
    target.iv_income = null;
    target.iv_expense = null;
    target.tv_initial_title = null;
    target.tv_initial_amount = null;
    target.tv_initial_kyat = null;
    target.tv_current_title = null;
    target.tv_current_amount = null;
    target.tv_current_kyat = null;

    // Removing the listener breaks the chain from the card through the listener to the fragment,
    // which would otherwise stay reachable from the view.
    incomeCardView.setOnClickListener(null);
    incomeCardView = null;

    expenseCardView.setOnClickListener(null);
    expenseCardView = null;
  }
}
