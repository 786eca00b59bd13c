package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

/**
 * Provides an n config built by module method e from the current DisplayMetrics. It differs from
 * m_2 only in calling e instead of f.
 */
public final class l_2 implements e.a.c_2<com.google.firebase.inappmessaging.display.internal.n> {
  private final f_2 a;
  private final h.a.a_2<DisplayMetrics> b;

  public l_2(f_2 module, h.a.a_2<DisplayMetrics> displayMetricsProvider) {
    this.a = module;
    this.b = displayMetricsProvider;
  }

  @Override
  public com.google.firebase.inappmessaging.display.internal.n get() {
    // Metrics are fetched fresh on each call, so the config follows whatever the metrics provider
    // returns now.
    com.google.firebase.inappmessaging.display.internal.n config = a.e(b.get());
    e.a.f_2.a(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static e.a.c_2<com.google.firebase.inappmessaging.display.internal.n> a(f_2 module,
      h.a.a_2<DisplayMetrics> displayMetricsProvider) {
    return new l_2(module, displayMetricsProvider);
  }
}
