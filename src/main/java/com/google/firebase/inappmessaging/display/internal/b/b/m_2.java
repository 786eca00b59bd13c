package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

/**
 * Provides an n config built by module method f from the current DisplayMetrics. It differs from
 * l_2 only in calling f instead of e.
 */
public final class m_2 implements dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.n> {
  private final f_2 a;
  private final javax.inject.Provider<DisplayMetrics> b;

  public m_2(f_2 module, javax.inject.Provider<DisplayMetrics> displayMetricsProvider) {
    this.a = module;
    this.b = displayMetricsProvider;
  }

  @Override
  public com.google.firebase.inappmessaging.display.internal.n get() {
    // Metrics are fetched fresh on each call, and nothing is cached between calls.
    com.google.firebase.inappmessaging.display.internal.n config = a.f(b.get());
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.n> a(f_2 module,
      javax.inject.Provider<DisplayMetrics> displayMetricsProvider) {
    return new m_2(module, displayMetricsProvider);
  }
}
