/*
 * Builds a ConfigRepository by passing a ConfigApi from its provider to
 * AppModule.provideConfigRepository. get fetches the ConfigApi first and then calls the static
 * method, which rejects a null repository with a NullPointerException. create and the constructor
 * only store the module and provider and resolve nothing.
 */
package com.almezo.android.di;

import com.data.config.ConfigApi;
import com.domain.config.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final AppModule module;

  private final Provider<ConfigApi> configApiProvider;

  public AppModule_ProvideConfigRepositoryFactory(AppModule module,
      Provider<ConfigApi> configApiProvider) {
    this.module = module;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public ConfigRepository get() {
    // configApiProvider.get() runs on every call, so each repository is built from whatever
    // ConfigApi that provider returns at that moment.
    return provideConfigRepository(module, configApiProvider.get());
  }

  public static AppModule_ProvideConfigRepositoryFactory create(AppModule module,
      Provider<ConfigApi> configApiProvider) {
    return new AppModule_ProvideConfigRepositoryFactory(module, configApiProvider);
  }

  public static ConfigRepository provideConfigRepository(AppModule instance, ConfigApi configApi) {
    return Preconditions.checkNotNull(instance.provideConfigRepository(configApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
