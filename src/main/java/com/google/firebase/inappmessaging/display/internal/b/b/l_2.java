package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

/**
 * Provides an n config built by module method e from the current DisplayMetrics. It differs from
 * m_2 only in calling e instead of f.
 */
public final class l_2 implements dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.n> {
  private final f_2 a;
  private final javax.inject.Provider<DisplayMetrics> b;

  public l_2(f_2 module, javax.inject.Provider<DisplayMetrics> displayMetricsProvider) {
    this.a = module;
    this.b = displayMetricsProvider;
  }

  @Override
  public com.google.firebase.inappmessaging.display.internal.n get() {
    // Metrics are fetched fresh on each call, so the config follows whatever the metrics provider
    // returns now.
    com.google.firebase.inappmessaging.display.internal.n config = a.e(b.get());
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.n> a(f_2 module,
      javax.inject.Provider<DisplayMetrics> displayMetricsProvider) {
    return new l_2(module, displayMetricsProvider);
  }
}
