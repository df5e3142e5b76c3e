/*
 * Supplies a BillingClient to the injection graph by calling AppModule.provideBillingClien. get
 * delegates to the static method, which throws NullPointerException with the given message if the
 * module returns null. No result is cached, so every get calls the module again.
 */
package com.almezo.android.di;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBillingClienFactory implements Factory<BillingClient> {
  private final AppModule module;

  public AppModule_ProvideBillingClienFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BillingClient get() {
    return provideBillingClien(module);
  }

  public static AppModule_ProvideBillingClienFactory create(AppModule module) {
    return new AppModule_ProvideBillingClienFactory(module);
  }

  public static BillingClient provideBillingClien(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideBillingClien(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
