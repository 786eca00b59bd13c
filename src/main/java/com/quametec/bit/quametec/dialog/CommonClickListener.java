/*
 * Forwards clicks on the common dialog's confirm view to CustomCommonDialog.clickOnTextView, with
 * DebouncingOnClickListener ignoring repeat clicks until it re-enables on the main thread.
 */
package com.quametec.bit.quametec.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonClickListener extends DebouncingOnClickListener {
  final CustomCommonDialog_ViewBinding binding;

  final CustomCommonDialog dialog;

  CommonClickListener(CustomCommonDialog_ViewBinding binding, CustomCommonDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickOnTextView(view);
  }
}
