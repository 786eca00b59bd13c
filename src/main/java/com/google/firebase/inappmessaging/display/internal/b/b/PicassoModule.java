/*
 * Builds the Picasso image loader: an OkHttpClient gets interceptor t, which adds an image Accept
 * header to every request, is wrapped as Picasso's downloader, and the error listener receives
 * failed image loads.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

public class PicassoModule {

  Picasso a(Application application, com.google.firebase.inappmessaging.display.internal.PicassoErrorListener picassoErrorListener) {
    OkHttpClient httpClient = new OkHttpClient();
    // Interceptors run in order of addition, so each request sent by this client passes through t
    // before going out.
    httpClient.interceptors().add(new t(this));
    Picasso.Builder builder = new Picasso.Builder(application);
    builder.listener(picassoErrorListener);
    builder.downloader(new OkHttpDownloader(httpClient));
    return builder.build();
  }
}
