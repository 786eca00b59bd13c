// Stand-in for the Facebook SDK's ShareLinkContent (facebook-share: a sharing service that can't
// work here): a link to share, with its hashtag.
package com.facebook.share.b;

import android.net.Uri;

public class k_2 {

    private final i_2 hashtag;
    private final Uri contentUrl;

    k_2(i_2 hashtag, Uri contentUrl) {
        this.hashtag = hashtag;
        this.contentUrl = contentUrl;
    }

    /** The text a share of this link carries: its hashtag and its address. */
    public String text() {
        return hashtag.hashtag + " " + contentUrl;
    }

    /** ShareLinkContent.Builder */
    public static class a_2 {
        private i_2 hashtag;
        private Uri contentUrl;

        /** setShareHashtag(ShareHashtag) */
        public a_2 a(i_2 hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        /** setContentUrl(Uri) */
        public a_2 a(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        /** build() */
        public k_2 a() {
            return new k_2(hashtag, contentUrl);
        }
    }
}
