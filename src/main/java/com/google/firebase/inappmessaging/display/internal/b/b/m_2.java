/*
 * Dagger factory that, on every get, reads DisplayMetrics from its provider and passes them to
 * InflaterConfigModule.f to build an InAppMessageLayoutConfig; create only wraps the module and
 * provider in a new instance.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

/**
 * Provides an InAppMessageLayoutConfig built by module method f from the current DisplayMetrics.
 * It differs from l_2 only in calling f instead of e.
 */
public final class m_2 implements dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig> {
  private final InflaterConfigModule module;
  private final javax.inject.Provider<DisplayMetrics> displayMetricsProvider;

  public m_2(InflaterConfigModule module, javax.inject.Provider<DisplayMetrics> displayMetricsProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig get() {
    // The provider is asked on each get, not cached, so a later call can build a config from
    // different DisplayMetrics than an earlier one.
    com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig config = module.f(displayMetricsProvider.get());
    // A null result from module.f makes checkNotNull throw a NullPointerException with this
    // message, so callers never receive null.
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig> create(InflaterConfigModule module,
      javax.inject.Provider<DisplayMetrics> displayMetricsProvider) {
    return new m_2(module, displayMetricsProvider);
  }
}
