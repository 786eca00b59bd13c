// Stand-in for the Facebook SDK's ShareDialog (facebook-share: a sharing service that can't work
// here). It can show link content: the link and its hashtag go to the system's share sheet.
package com.facebook.share.c;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.b.k_2;

public class c_2 {

    private final Activity activity;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    /** canShow(Class) */
    public static boolean c(Class<?> contentType) {
        return contentType == k_2.class;
    }

    /** show(ShareContent) */
    public void a(k_2 content) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content.text());
        activity.startActivity(intent);
    }
}
