/*
 * Routes taps on the contact card to GeneralFragment.clickOnCardView, which shows the about dialog
 * for that id. The debouncing base class ignores rapid repeat clicks.
 */
package com.quametec.bit.quametec.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactCardClickListener extends DebouncingOnClickListener {
  final GeneralFragment_ViewBinding binding;

  final GeneralFragment fragment;

  ContactCardClickListener(GeneralFragment_ViewBinding binding, GeneralFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.clickOnCardView(v);
  }
}
