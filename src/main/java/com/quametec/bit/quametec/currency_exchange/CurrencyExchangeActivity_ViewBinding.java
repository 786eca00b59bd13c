/*
 * Binds the four views of the exchange-rate screen to CurrencyExchangeActivity's fields, and nulls
 * them again on unbind. Each lookup by id throws if the view is missing from the layout or is of
 * another type, so the layout must keep all four ids. The activity relies on these fields being
 * set when ButterKnife.bind returns.
 */
package com.quametec.bit.quametec.currency_exchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class CurrencyExchangeActivity_ViewBinding implements Unbinder {
  private CurrencyExchangeActivity target;

  public CurrencyExchangeActivity_ViewBinding(CurrencyExchangeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_currency_exchange, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_currency_exchange, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.offlineLayout = Utils.findRequiredViewAsType(source, R.id.ly_currency_exchange, "field 'offlineLayout'", LinearLayout.class);
    // offlineText is the view that the activity fills with converted text when the font preference
    // is off.
    target.offlineText = Utils.findRequiredViewAsType(source, R.id.tv_currency_exchange, "field 'offlineText'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrencyExchangeActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.offlineLayout = null;
    target.offlineText = null;
  }
}
