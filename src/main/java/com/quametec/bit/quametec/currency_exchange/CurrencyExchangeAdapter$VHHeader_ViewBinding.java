/*
 * Binds the five views of an exchange-rate header row to a VHHeader's fields, and clears them on
 * unbind. Each lookup by id throws if header_bank lacks the view or it has another type. The three
 * tv_header_bank ids hold the currency, buy and sell labels, and the adapter fills them from the
 * string resources of the same names.
 */
package com.quametec.bit.quametec.currency_exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class CurrencyExchangeAdapter$VHHeader_ViewBinding implements Unbinder {
  private CurrencyExchangeAdapter.VHHeader target;

  public CurrencyExchangeAdapter$VHHeader_ViewBinding(CurrencyExchangeAdapter.VHHeader target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception message when a lookup fails.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_header_date, "field 'tv_date'", TextView.class);
    target.currencyLabel = Utils.findRequiredViewAsType(source, R.id.tv_header_bank1, "field 'currencyLabel'", TextView.class);
    target.buyLabel = Utils.findRequiredViewAsType(source, R.id.tv_header_bank2, "field 'buyLabel'", TextView.class);
    target.sellLabel = Utils.findRequiredViewAsType(source, R.id.tv_header_bank3, "field 'sellLabel'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_header_bank, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurrencyExchangeAdapter.VHHeader target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled, so the holder stops referencing its views.
    target.tv_date = null;
    target.currencyLabel = null;
    target.buyLabel = null;
    target.sellLabel = null;
    target.imageView = null;
  }
}
