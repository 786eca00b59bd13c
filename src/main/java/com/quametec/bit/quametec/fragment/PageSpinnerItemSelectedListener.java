/*
 * Reacts to the month spinner on MainFragment. Positions 0 and 1 build a label for the current or
 * the previous month, store it in the static MainFragment.sLabel and pass it to loadMonthData. Any
 * other position calls refreshSummary and leaves sLabel as it was.
 */
package com.quametec.bit.quametec.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

class PageSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
  final MainFragment fragment;

  PageSpinnerItemSelectedListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

    // currentMonth is zero-based. With currentMonth 4 and year Y, position 0 gives "%05/Y" and
    // position 1 gives "%04/Y"; with currentMonth 0, position 1 gives "%12/" and the year before.
    if(pos == 0) {
      MainFragment.sLabel = String.format(Locale.ENGLISH, "%%%02d/%d", fragment.currentMonth + 1, fragment.currentYear);
      Log.d("TAG-00", MainFragment.sLabel);
      fragment.loadMonthData(MainFragment.sLabel);
    } else if(pos == 1) {
      // Adding 11 before the modulo keeps the operand non-negative. For example, currentMonth 4
      // gives (15 % 12) + 1 = 4, and currentMonth 0 gives 11 + 1 = 12.
      MainFragment.sLabel = String.format(Locale.ENGLISH, "%%%02d/%d", (fragment.currentMonth + 11) % 12 + 1, fragment.currentYear - (fragment.currentMonth == 0 ? 1 : 0));
      Log.d("TAG-11", MainFragment.sLabel);
      fragment.loadMonthData(MainFragment.sLabel);
    } else {
      fragment.refreshSummary();
    }

  }
  @Override
  public void onNothingSelected(AdapterView<?> parent) { }
}
