/*
 * Routes taps on the petrol card to GeneralFragment.clickOnCardView, which opens
 * PetrolStationsActivity for that id. The debouncing base class ignores rapid repeat clicks.
 */
package com.quametec.bit.quametec.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PetrolCardClickListener extends DebouncingOnClickListener {
  final GeneralFragment_ViewBinding binding;

  final GeneralFragment fragment;

  PetrolCardClickListener(GeneralFragment_ViewBinding binding, GeneralFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.clickOnCardView(v);
  }
}
