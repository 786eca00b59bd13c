package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Provides the DisplayMetrics that the module derives from the Application. Every get() asks the
 * module again, and nothing is cached here.
 */
public final class k_2 implements dagger.internal.Factory<DisplayMetrics> {
  private final f_2 a;
  private final javax.inject.Provider<Application> b;

  public k_2(f_2 module, javax.inject.Provider<Application> applicationProvider) {
    this.a = module;
    this.b = applicationProvider;
  }

  @Override
  public DisplayMetrics get() {
    DisplayMetrics displayMetrics = a.a(b.get());
    // A null from the module is passed to this check instead of being returned.
    dagger.internal.Preconditions.checkNotNull(displayMetrics, "Cannot return null from a non-@Nullable @Provides method");
    return displayMetrics;
  }

  public static dagger.internal.Factory<DisplayMetrics> a(f_2 module, javax.inject.Provider<Application> applicationProvider) {
    return new k_2(module, applicationProvider);
  }
}
