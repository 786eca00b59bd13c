/*
 * Forwards clicks on the delete dialog's cancel button to CustomDeleteDialog.clickonButton, which
 * dismisses the dialog when it sees the cancel id; repeat clicks are debounced.
 */
package com.quametec.bit.quametec.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteCancelClickListener extends DebouncingOnClickListener {
  final CustomDeleteDialog_ViewBinding binding;

  final CustomDeleteDialog dialog;

  DeleteCancelClickListener(CustomDeleteDialog_ViewBinding binding, CustomDeleteDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickonButton(view);
  }
}
