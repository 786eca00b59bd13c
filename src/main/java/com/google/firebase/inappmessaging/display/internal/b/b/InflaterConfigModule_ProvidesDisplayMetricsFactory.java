/*
 * Supplies a DisplayMetrics on demand. Each get() fetches the Application from its provider,
 * passes it to the module's providesDisplayMetrics, and rejects a null result. The static create
 * method only wraps the two dependencies in a new factory.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;
import android.util.DisplayMetrics;

public final class InflaterConfigModule_ProvidesDisplayMetricsFactory implements dagger.internal.Factory<DisplayMetrics> {
  private final InflaterConfigModule module;
  private final javax.inject.Provider<Application> applicationProvider;

  public InflaterConfigModule_ProvidesDisplayMetricsFactory(InflaterConfigModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DisplayMetrics get() {
    DisplayMetrics displayMetrics = module.providesDisplayMetrics(applicationProvider.get());
    // A null from the module throws a NullPointerException with this message, so a null never
    // reaches whatever injects DisplayMetrics.
    dagger.internal.Preconditions.checkNotNull(displayMetrics, "Cannot return null from a non-@Nullable @Provides method");
    return displayMetrics;
  }

  public static dagger.internal.Factory<DisplayMetrics> create(InflaterConfigModule module, javax.inject.Provider<Application> applicationProvider) {
    return new InflaterConfigModule_ProvidesDisplayMetricsFactory(module, applicationProvider);
  }
}
