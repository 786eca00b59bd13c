/*
 * Shares the article's web link, built from the activity's newsId and tagged with a fixed hashtag,
 * through the share dialog the activity created in onCreate.
 */
package com.quametec.bit.quametec.currency_news;

import android.net.Uri;
import android.view.View;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

class FacebookShareListener implements View.OnClickListener {

    final CurrencyNewsActivity activity;

    FacebookShareListener(CurrencyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setShareHashtag(new ShareHashtag.Builder().setHashtag("#RateBoard").build());
        builder.setContentUrl(Uri.parse("https://rateboard.example/news/" + activity.newsId));
        ShareLinkContent content = builder.build();
        // When the dialog cannot show link content, the click does nothing and gives the user no
        // feedback.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            activity.shareDialog.show(content);
        }
    }
}
