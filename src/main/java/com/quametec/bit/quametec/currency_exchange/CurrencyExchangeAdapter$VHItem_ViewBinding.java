/*
 * Binds the three views of a currency row to a VHItem's fields: the name, the buy rate and the
 * sell rate. Each lookup throws if content_currency lacks the id or the view has another type.
 * unbind nulls the fields and throws if it is called a second time.
 */
package com.quametec.bit.quametec.currency_exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class CurrencyExchangeAdapter$VHItem_ViewBinding implements Unbinder {
  private CurrencyExchangeAdapter.VHItem target;

  public CurrencyExchangeAdapter$VHItem_ViewBinding(CurrencyExchangeAdapter.VHItem target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised on a failed lookup.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_content_currency_name, "field 'txtName'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_content_currency_buy, "field 'tv_buy'", TextView.class);
    target.tv_sell = Utils.findRequiredViewAsType(source, R.id.tv_content_currency_sell, "field 'tv_sell'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrencyExchangeAdapter.VHItem target = this.target;
    // The binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.tv_buy = null;
    target.tv_sell = null;
  }
}
