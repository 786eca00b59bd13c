// Stand-in for the Facebook SDK's ShareHashtag (facebook-share: a sharing service that can't work
// here): the hashtag a share carries.
package com.facebook.share.b;

public class i_2 {

    final String hashtag;

    i_2(String hashtag) {
        this.hashtag = hashtag;
    }

    /** ShareHashtag.Builder */
    public static class a_2 {
        private String hashtag;

        /** setHashtag(String) */
        public a_2 a(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        /** build() */
        public i_2 a() {
            return new i_2(hashtag);
        }
    }
}
