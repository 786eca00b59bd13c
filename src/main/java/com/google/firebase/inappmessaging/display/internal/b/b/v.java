package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

import d.f.b.C;

/**
 * Provides the image loader C from the Application and the display settings.
 */
public final class v implements e.a.c_2<C> {
  private final u a;
  private final h.a.a_2<Application> b;
  private final h.a.a_2<com.google.firebase.inappmessaging.display.internal.p> c;

  public v(u module, h.a.a_2<Application> applicationProvider,
      h.a.a_2<com.google.firebase.inappmessaging.display.internal.p> settingsProvider) {
    this.a = module;
    this.b = applicationProvider;
    this.c = settingsProvider;
  }

  @Override
  public C get() {
    // Module method a creates a new HTTP client and loader on every call, and this provider does
    // not cache its result. Two get() calls therefore give two separate loaders.
    C imageLoader = a.a(b.get(), c.get());
    e.a.f_2.a(imageLoader, "Cannot return null from a non-@Nullable @Provides method");
    return imageLoader;
  }

  public static e.a.c_2<C> a(u module,
      h.a.a_2<Application> applicationProvider,
      h.a.a_2<com.google.firebase.inappmessaging.display.internal.p> settingsProvider) {
    return new v(module, applicationProvider, settingsProvider);
  }
}
