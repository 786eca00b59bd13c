/*
 * Copies the current article's web link, built from the activity's newsId, to the system clipboard
 * as plain text and confirms with a short toast.
 */
package com.quametec.bit.quametec.currency_news;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

class CopyLinkListener implements View.OnClickListener {

    final CurrencyNewsActivity activity;

    CopyLinkListener(CurrencyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("RateBoard", "https://rateboard.example/news/" + activity.newsId);
        // If the clipboard service is missing, requireNonNull throws at once here instead of
        // failing silently.
        Objects.requireNonNull(clipboard).setPrimaryClip(clip);
        Toast.makeText(activity, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
    }
}
