/*
 * Supplies the Context from AppModule.provideContext$app_productionNoyRelease whenever get is
 * called, through the static method of the same name. A null return becomes a NullPointerException
 * with the fixed message. The module is the only state held, and nothing is cached.
 */
package com.almezo.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContext$app_productionNoyReleaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContext$app_productionNoyReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$app_productionNoyRelease(module);
  }

  public static AppModule_ProvideContext$app_productionNoyReleaseFactory create(AppModule module) {
    return new AppModule_ProvideContext$app_productionNoyReleaseFactory(module);
  }

  public static Context provideContext$app_productionNoyRelease(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext$app_productionNoyRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
