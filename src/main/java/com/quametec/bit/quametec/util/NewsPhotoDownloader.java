/*
 * The constructor does all the work: it checks the link, names the target file, and starts an
 * asynchronous OkHttp download whose callbacks report back through toasts.
 */
package com.quametec.bit.quametec.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a news photo: made with the photo's link, it downloads it into the app's pictures folder
 * under the link's file name and tells the user where it went, or that it failed.
 */
public class NewsPhotoDownloader {

    public NewsPhotoDownloader(Context context, String url) {
        Handler main = new Handler(Looper.getMainLooper());
        // HttpUrl.parse returns null for text that isn't an http or https URL, so a null link and
        // an unusable one both end at the toast below.
        HttpUrl link = url == null ? null : HttpUrl.parse(url);
        if (link == null) {
            Toast.makeText(context, "This news has no photo to save", Toast.LENGTH_SHORT).show();
            return;
        }
        // The file takes the link's last path segment, so a link ending in /news/a.jpg saves as
        // a.jpg.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Uri.parse(url).getLastPathSegment());
        new OkHttpClient().newCall(new Request.Builder().url(link).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on its own thread, so each toast is posted to the main looper.
                main.post(() -> Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx reply is reported through the same failure toast.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    // The whole body is read into memory before it is written, and the stream
                    // closes even if writing throws.
                    out.write(response.body().bytes());
                }
                main.post(() -> Toast.makeText(context, "Saved to " + file, Toast.LENGTH_SHORT).show());
            }
        });
    }
}
