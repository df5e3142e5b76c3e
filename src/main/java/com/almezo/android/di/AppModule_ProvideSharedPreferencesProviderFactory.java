/*
 * Supplies a SharedPreferencesProvider from AppModule.provideSharedPreferencesProvider. get goes
 * through the static method, which turns a null module result into a NullPointerException with the
 * fixed message. Only the module is kept, so each get calls it again with no caching.
 */
package com.almezo.android.di;

import com.almezo.android.utils.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferencesProviderFactory implements Factory<SharedPreferencesProvider> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesProvider get() {
    return provideSharedPreferencesProvider(module);
  }

  public static AppModule_ProvideSharedPreferencesProviderFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesProviderFactory(module);
  }

  public static SharedPreferencesProvider provideSharedPreferencesProvider(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPreferencesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
