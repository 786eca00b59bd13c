/*
 * Ends a TapTargetView guide sequence on MainFragment. When the sequence finishes, pendingCount is
 * incremented and saved to firstRunPrefs under "first_run"; a cancel changes nothing, and each
 * step is only logged.
 */
package com.quametec.bit.quametec.fragment;

import android.util.Log;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

class GuideSequenceListener implements TapTargetSequence.Listener {
  final MainFragment fragment;

  GuideSequenceListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSequenceFinish() {
    fragment.pendingCount++;
    fragment.firstRunPrefs.edit().putInt("first_run", fragment.pendingCount).apply();
  }

  @Override
  public void onSequenceCanceled(TapTarget tapTarget) {

  }

  @Override
  public void onSequenceStep(TapTarget tapTarget, boolean targetClicked) {
    Log.d("TapTargetView", "Clicked on " + tapTarget.id());
  }
}
