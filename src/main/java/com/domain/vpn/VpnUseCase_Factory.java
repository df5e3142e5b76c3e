/*
 * Produces VpnUseCase objects for Dagger. get() creates a new instance with newInstance() and
 * fills its repository from the stored provider via BaseUseCase_MembersInjector.injectRepository
 * before returning it. create() only wraps the provider.
 */
package com.domain.vpn;

import com.domain.base.BaseUseCase_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnUseCase_Factory implements Factory<VpnUseCase> {
  private final Provider<VpnRepository> repositoryProvider;

  public VpnUseCase_Factory(Provider<VpnRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VpnUseCase get() {
    VpnUseCase instance = newInstance();
    BaseUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static VpnUseCase_Factory create(Provider<VpnRepository> repositoryProvider) {
    return new VpnUseCase_Factory(repositoryProvider);
  }

  public static VpnUseCase newInstance() {
    return new VpnUseCase();
  }
}
