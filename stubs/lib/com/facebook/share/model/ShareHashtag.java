// Stand-in for the Facebook SDK's ShareHashtag (facebook-share: a sharing service that can't work
// here): the hashtag a share carries.
package com.facebook.share.model;

public class ShareHashtag {

    final String hashtag;

    ShareHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public static class Builder {
        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(hashtag);
        }
    }
}
