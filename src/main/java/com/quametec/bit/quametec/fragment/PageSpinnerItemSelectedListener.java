package com.quametec.bit.quametec.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class PageSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
  final MainFragment fragment;

  PageSpinnerItemSelectedListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

    // currentMonth is zero-based. With currentMonth 4 and year Y, position 0 gives "%5/Y" and
    // position 1 gives "%4/Y".
    if(pos == 0) {
      MainFragment.sLabel = "%" + (fragment.currentMonth + 1) + "/" + fragment.currentYear;
      Log.d("TAG-00", MainFragment.sLabel);
      fragment.loadMonthData(MainFragment.sLabel);
    } else if(pos == 1) {
      MainFragment.sLabel = "%" + fragment.currentMonth + "/" + fragment.currentYear;
      Log.d("TAG-11", MainFragment.sLabel);
      fragment.loadMonthData(MainFragment.sLabel);
    } else {
      // Any other position refreshes the summary instead of loading a month.
      fragment.refreshSummary();
    }

  }
  @Override
  public void onNothingSelected(AdapterView<?> arg0) { }
}
