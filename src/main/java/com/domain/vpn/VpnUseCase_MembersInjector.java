/*
 * Fills the repository of an existing VpnUseCase. injectMembers takes a VpnRepository from the
 * stored provider and assigns it through BaseUseCase_MembersInjector.injectRepository, so the
 * caller must supply the instance.
 */
package com.domain.vpn;

import com.domain.base.BaseUseCase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpnUseCase_MembersInjector implements MembersInjector<VpnUseCase> {
  private final Provider<VpnRepository> repositoryProvider;

  public VpnUseCase_MembersInjector(Provider<VpnRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VpnUseCase> create(Provider<VpnRepository> repositoryProvider) {
    return new VpnUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VpnUseCase instance) {
    BaseUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
