/*
 * Dagger factory that, on every get, reads DisplayMetrics from its provider and passes them to
 * InflaterConfigModule.e to build an InAppMessageLayoutConfig; create only wraps the two arguments
 * in a new instance.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.util.DisplayMetrics;

/**
 * Provides an InAppMessageLayoutConfig built by module method e from the current DisplayMetrics.
 * It differs from m_2 only in calling e instead of f.
 */
public final class l_2 implements dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig> {
  private final InflaterConfigModule module;
  private final javax.inject.Provider<DisplayMetrics> displayMetricsProvider;

  public l_2(InflaterConfigModule module, javax.inject.Provider<DisplayMetrics> displayMetricsProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig get() {
    // The provider is queried on each get rather than once in the constructor, so each call sees
    // whatever DisplayMetrics the provider returns at that moment.
    com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig config = module.e(displayMetricsProvider.get());
    // If module.e returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to the injection site.
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static dagger.internal.Factory<com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig> create(InflaterConfigModule module,
      javax.inject.Provider<DisplayMetrics> displayMetricsProvider) {
    return new l_2(module, displayMetricsProvider);
  }
}
