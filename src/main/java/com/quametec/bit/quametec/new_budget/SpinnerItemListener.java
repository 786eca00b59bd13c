/*
 * Position 4 sizes and shows a custom schedule dialog that outside taps cannot dismiss, and stores
 * the dialog's date views and buttons on the activity; other positions only hide endDateLayout.
 */
package com.quametec.bit.quametec.new_budget;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.quametec.bit.quametec.R;

import java.util.Objects;

/**
 * Reacts to schedule choices: one position opens a dialog, and every other position hides
 * endDateLayout.
 */
class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

  final NewBudgetActivity activity;

  SpinnerItemListener(NewBudgetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    // the item at position 4 opens the custom schedule dialog
    if (position == 4) {
      Resources resources = activity.getResources();
      DisplayMetrics displayMetrics = resources.getDisplayMetrics();
      int phoneWidth = displayMetrics.widthPixels;
      int phoneHeight = displayMetrics.heightPixels;

      // Each selection of position 4 creates a new Dialog in activity.dialog, and the activity's
      // date fields below then point into that dialog.
      activity.dialog = new Dialog(activity);
      Window window = activity.dialog.getWindow();
      // requireNonNull throws NullPointerException if the dialog has no window.
      Objects.requireNonNull(window).setBackgroundDrawable(
              new ColorDrawable(Color.TRANSPARENT)
      );
      //Removing Title Bar
      activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // The content is set after the no-title request; Android requires window features to be
      // requested before the content is added.
      activity.dialog.setContentView(R.layout.custom_schedule_budget);
      // The window takes 6/7 of the screen width and 4/5 of its height, e.g. 1080 by 1920 pixels
      // gives 925 by 1536 after integer division.
      activity.dialog.getWindow().setLayout((phoneWidth * 6) / 7, (phoneHeight * 4) / 5);
      activity.dialog.setCanceledOnTouchOutside(false);

      // These lookups search the dialog's custom_schedule_budget layout and replace the views from
      // any earlier dialog.
      activity.startDateView = activity.dialog.findViewById(R.id.tv_START_date);
      activity.endDateView = activity.dialog.findViewById(R.id.tv_END_date);
      activity.dateCancelButton = activity.dialog.findViewById(R.id.btn_date_pick_can);
      activity.dateConfirmButton = activity.dialog.findViewById(R.id.btn_date_pick_con);

      activity.dialog.show();
    } else {
      // This listener never makes endDateLayout visible again.
      activity.endDateLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
    //do nothing
  }
}
