// Stand-in for Firebase In-App Messaging display's image-load error listener (not served): Picasso
// reports each image that failed to load to it, and it logs the failure.
package com.google.firebase.inappmessaging.display.internal;

import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Picasso;

public class PicassoErrorListener implements Picasso.Listener {

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
        Log.e("FIAM", "Image load failed: " + uri, exception);
    }
}
