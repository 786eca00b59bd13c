package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

import com.squareup.picasso.Picasso;

/**
 * Provides the image loader C from the Application and the display settings.
 */
public final class v implements dagger.internal.Factory<Picasso> {
  private final u a;
  private final javax.inject.Provider<Application> b;
  private final javax.inject.Provider<com.google.firebase.inappmessaging.display.internal.p> c;

  public v(u module, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.google.firebase.inappmessaging.display.internal.p> settingsProvider) {
    this.a = module;
    this.b = applicationProvider;
    this.c = settingsProvider;
  }

  @Override
  public Picasso get() {
    // Module method a creates a new HTTP client and loader on every call, and this provider does
    // not cache its result. Two get() calls therefore give two separate loaders.
    Picasso imageLoader = a.a(b.get(), c.get());
    dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable @Provides method");
    return imageLoader;
  }

  public static dagger.internal.Factory<Picasso> a(u module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.google.firebase.inappmessaging.display.internal.p> settingsProvider) {
    return new v(module, applicationProvider, settingsProvider);
  }
}
