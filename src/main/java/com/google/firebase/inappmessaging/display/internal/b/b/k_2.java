package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Provides the DisplayMetrics that the module derives from the Application. Every get() asks the
 * module again, and nothing is cached here.
 */
public final class k_2 implements e.a.c_2<DisplayMetrics> {
  private final f_2 a;
  private final h.a.a_2<Application> b;

  public k_2(f_2 module, h.a.a_2<Application> applicationProvider) {
    this.a = module;
    this.b = applicationProvider;
  }

  @Override
  public DisplayMetrics get() {
    DisplayMetrics displayMetrics = a.a(b.get());
    // A null from the module is passed to this check instead of being returned.
    e.a.f_2.a(displayMetrics, "Cannot return null from a non-@Nullable @Provides method");
    return displayMetrics;
  }

  public static e.a.c_2<DisplayMetrics> a(f_2 module, h.a.a_2<Application> applicationProvider) {
    return new k_2(module, applicationProvider);
  }
}
