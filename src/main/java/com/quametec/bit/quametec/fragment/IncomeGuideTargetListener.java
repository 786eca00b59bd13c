/*
 * Drives the single target shown ahead of a guide sequence. A tap is handled exactly as a cancel.
 * A cancel increments MainFragment.pendingCount, saves it to firstRunPrefs under "first_run" and
 * starts the held sequence, while a dismissal is only logged.
 */
package com.quametec.bit.quametec.fragment;

import android.util.Log;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * Listens to a single target view and holds the sequence to start when that view is tapped or cancelled.
 */
class IncomeGuideTargetListener extends TapTargetView.Listener {
  final MainFragment fragment;

  final TapTargetSequence sequence;

  IncomeGuideTargetListener(MainFragment fragment, TapTargetSequence sequence) {
    this.fragment = fragment;
    this.sequence = sequence;
  }

  @Override
  public void onTargetClick(TapTargetView view) {
    onTargetCancel(view);

  }

  @Override
  public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
    Log.d("TapTargetViewSample", "You dismissed me :(");
  }

  @Override
  public void onTargetCancel(TapTargetView view) {
    // Runs the library's default cancel handling before the count is saved and the sequence
    // starts.
    super.onTargetCancel(view);
    fragment.pendingCount++;
    fragment.firstRunPrefs.edit().putInt("first_run", fragment.pendingCount).apply();
    sequence.start();
  }
}
