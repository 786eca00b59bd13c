/*
 * Forwards clicks on the warning dialog's close button to CustomWarningDialog.clickonButton, which
 * dismisses the dialog and finishes its activity; repeat clicks are debounced.
 */
package com.quametec.bit.quametec.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarningCloseClickListener extends DebouncingOnClickListener {
  final CustomWarningDialog_ViewBinding binding;

  final CustomWarningDialog dialog;

  WarningCloseClickListener(CustomWarningDialog_ViewBinding binding, CustomWarningDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickonButton();
  }
}
