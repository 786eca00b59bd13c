package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

/**
 * Provides an n config built by module method f from the current DisplayMetrics. It differs from
 * l_2 only in calling f instead of e.
 */
public final class m_2 implements e.a.c_2<com.google.firebase.inappmessaging.display.internal.n> {
  private final f_2 a;
  private final h.a.a_2<DisplayMetrics> b;

  public m_2(f_2 module, h.a.a_2<DisplayMetrics> displayMetricsProvider) {
    this.a = module;
    this.b = displayMetricsProvider;
  }

  @Override
  public com.google.firebase.inappmessaging.display.internal.n get() {
    // Metrics are fetched fresh on each call, and nothing is cached between calls.
    com.google.firebase.inappmessaging.display.internal.n config = a.f(b.get());
    e.a.f_2.a(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static e.a.c_2<com.google.firebase.inappmessaging.display.internal.n> a(f_2 module,
      h.a.a_2<DisplayMetrics> displayMetricsProvider) {
    return new m_2(module, displayMetricsProvider);
  }
}
