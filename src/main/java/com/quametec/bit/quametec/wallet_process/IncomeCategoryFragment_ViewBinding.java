package com.quametec.bit.quametec.wallet_process;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.quametec.bit.quametec.R;

/**
 * Assigns the fragment's recyclerView when constructed and clears it on unbind.
 */
public class IncomeCategoryFragment_ViewBinding implements Unbinder {
  private IncomeCategoryFragment target;

  public IncomeCategoryFragment_ViewBinding(IncomeCategoryFragment target, View source) {
    this.target = target;

    target.recyclerView = c_2.b(source, R.id.rv_categoty_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeCategoryFragment target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
