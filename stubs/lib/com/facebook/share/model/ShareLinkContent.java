// Stand-in for the Facebook SDK's ShareLinkContent (facebook-share: a sharing service that can't
// work here): a link to share, with its hashtag.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {

    private final ShareHashtag hashtag;
    private final Uri contentUrl;

    ShareLinkContent(ShareHashtag hashtag, Uri contentUrl) {
        this.hashtag = hashtag;
        this.contentUrl = contentUrl;
    }

    /** The text a share of this link carries: its hashtag and its address. */
    public String text() {
        return hashtag.hashtag + " " + contentUrl;
    }

    public static class Builder {
        private ShareHashtag hashtag;
        private Uri contentUrl;

        public Builder setShareHashtag(ShareHashtag hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(hashtag, contentUrl);
        }
    }
}
