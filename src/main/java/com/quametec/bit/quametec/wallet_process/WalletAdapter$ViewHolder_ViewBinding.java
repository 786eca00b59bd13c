/*
 * Fills a WalletAdapter$ViewHolder's image and text fields from its item view by the ids
 * iv_i_dialog_item and tv_i_dialog_item. On unbind it nulls both fields and drops the holder, so a
 * second unbind throws.
 */
package com.quametec.bit.quametec.wallet_process;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quametec.bit.quametec.R;

public class WalletAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletAdapter$ViewHolder target;

  public WalletAdapter$ViewHolder_ViewBinding(WalletAdapter$ViewHolder target, View source) {
    this.target = target;

    // Fails immediately if the item layout lacks either id or the found view has the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_i_dialog_item, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_i_dialog_item, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
