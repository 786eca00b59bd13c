package com.quametec.bit.quametec.currency_news;

import android.net.Uri;
import android.view.View;

import com.facebook.share.b.i_2;
import com.facebook.share.b.k_2;
import com.facebook.share.c.c_2;

class FacebookShareListener implements View.OnClickListener {

    final CurrencyNewsActivity activity;

    FacebookShareListener(CurrencyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        k_2.a_2 builder = new k_2.a_2();
        builder.a(new i_2.a_2().a("#RateBoard").a());
        // This is the same per-id URL that CopyLinkListener copies, so the two must change
        // together.
        builder.a(Uri.parse("https://rateboard.example/news/" + activity.newsId));
        k_2 content = builder.a();
        // When this check fails, the click does nothing and no message is shown.
        if (c_2.c(k_2.class)) {
            activity.shareDialog.a(content);
        }
    }
}
