/*
 * Fills the repository field of a ConfigUseCase the caller already has. injectMembers asks the
 * stored provider for a ConfigRepository and hands it to
 * BaseUseCase_MembersInjector.injectRepository, and it creates no instance itself.
 */
package com.domain.config;

import com.domain.base.BaseUseCase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigUseCase_MembersInjector implements MembersInjector<ConfigUseCase> {
  private final Provider<ConfigRepository> repositoryProvider;

  public ConfigUseCase_MembersInjector(Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ConfigUseCase> create(Provider<ConfigRepository> repositoryProvider) {
    return new ConfigUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ConfigUseCase instance) {
    BaseUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
