/*
 * Forwards clicks on the delete dialog's done button to CustomDeleteDialog.clickonButton, where
 * the done id starts the delete request; repeat clicks are debounced.
 */
package com.quametec.bit.quametec.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteDoneClickListener extends DebouncingOnClickListener {
  final CustomDeleteDialog_ViewBinding binding;

  final CustomDeleteDialog dialog;

  DeleteDoneClickListener(CustomDeleteDialog_ViewBinding binding, CustomDeleteDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickonButton(view);
  }
}
