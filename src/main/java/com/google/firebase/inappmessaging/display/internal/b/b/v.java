/*
 * Dagger factory for the Picasso instance: each get pulls the Application and the
 * PicassoErrorListener from their providers and hands both to PicassoModule.a, which builds the
 * loader with the OkHttp downloader and header interceptor. create is the static way to build the
 * factory from the module and both providers.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

import com.squareup.picasso.Picasso;

/**
 * Provides the Picasso image loader from the Application and the image-load error listener.
 */
public final class v implements dagger.internal.Factory<Picasso> {
  private final PicassoModule module;
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<com.google.firebase.inappmessaging.display.internal.PicassoErrorListener> picassoErrorListenerProvider;

  public v(PicassoModule module, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.google.firebase.inappmessaging.display.internal.PicassoErrorListener> picassoErrorListenerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.picassoErrorListenerProvider = picassoErrorListenerProvider;
  }

  @Override
  public Picasso get() {
    // Both providers are queried on every call, and module.a builds a new OkHttpClient and Picasso
    // each time, so repeated get calls yield separate instances unless a scoping wrapper caches
    // them.
    Picasso imageLoader = module.a(applicationProvider.get(), picassoErrorListenerProvider.get());
    // A null from module.a makes checkNotNull throw a NullPointerException with this message
    // rather than returning null.
    dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable @Provides method");
    return imageLoader;
  }

  /**
   * Only stores the module and the two providers; nothing is resolved until get is called.
   */
  public static dagger.internal.Factory<Picasso> create(PicassoModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.google.firebase.inappmessaging.display.internal.PicassoErrorListener> picassoErrorListenerProvider) {
    return new v(module, applicationProvider, picassoErrorListenerProvider);
  }
}
