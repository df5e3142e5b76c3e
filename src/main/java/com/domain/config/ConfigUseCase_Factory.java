/*
 * Builds ConfigUseCase instances for Dagger. Each get() call constructs a new one through
 * newInstance() and fills its inherited repository field with
 * BaseUseCase_MembersInjector.injectRepository, so the use case is returned only after its
 * repository is set. create() and the constructor just store the provider.
 */
package com.domain.config;

import com.domain.base.BaseUseCase_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUseCase_Factory implements Factory<ConfigUseCase> {
  private final Provider<ConfigRepository> repositoryProvider;

  public ConfigUseCase_Factory(Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigUseCase get() {
    ConfigUseCase instance = newInstance();
    BaseUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ConfigUseCase_Factory create(Provider<ConfigRepository> repositoryProvider) {
    return new ConfigUseCase_Factory(repositoryProvider);
  }

  public static ConfigUseCase newInstance() {
    return new ConfigUseCase();
  }
}
