/*
 * Forwards clicks on the about dialog's link view to CustomAboutDialog.clickOnLinks.
 * DebouncingOnClickListener ignores further clicks until it re-enables itself on the main thread.
 */
package com.quametec.bit.quametec.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutLinkClickListener extends DebouncingOnClickListener {
  final CustomAboutDialog_ViewBinding binding;

  final CustomAboutDialog dialog;

  AboutLinkClickListener(CustomAboutDialog_ViewBinding binding, CustomAboutDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.clickOnLinks(view);
  }
}
