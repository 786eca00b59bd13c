/*
 * Routes taps on the lottery card to GeneralFragment.clickOnCardView, which opens LotteryActivity
 * with the 1000 lottery kind. The debouncing base class ignores rapid repeat clicks.
 */
package com.quametec.bit.quametec.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryCardClickListener extends DebouncingOnClickListener {
  final GeneralFragment_ViewBinding binding;

  final GeneralFragment fragment;

  LotteryCardClickListener(GeneralFragment_ViewBinding binding, GeneralFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.clickOnCardView(v);
  }
}
