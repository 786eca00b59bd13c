/*
 * Opens the full-screen image dialog for the activity's photo URL, passed under "KEY", which
 * FullScreenImageDialog reads in onCreate.
 */
package com.quametec.bit.quametec.currency_news;

import android.os.Bundle;
import android.view.View;

class ImageClickListener implements View.OnClickListener {

    final CurrencyNewsActivity activity;

    ImageClickListener(CurrencyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle mBundle = new Bundle();
        mBundle.putString("KEY", activity.photo);
        mBundle.putSerializable("KEY", activity.photo);
        FullScreenImageDialog dialog = FullScreenImageDialog.newInstance();
        dialog.setArguments(mBundle);
        dialog.show(activity.getSupportFragmentManager(), FullScreenImageDialog.TAG);
    }
}
