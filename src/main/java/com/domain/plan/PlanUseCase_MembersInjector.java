/*
 * Sets the repository on a PlanUseCase the caller passes in. injectMembers obtains a
 * PlanRepository from the stored provider and assigns it via
 * BaseUseCase_MembersInjector.injectRepository, and it constructs nothing itself.
 */
package com.domain.plan;

import com.domain.base.BaseUseCase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanUseCase_MembersInjector implements MembersInjector<PlanUseCase> {
  private final Provider<PlanRepository> repositoryProvider;

  public PlanUseCase_MembersInjector(Provider<PlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlanUseCase> create(Provider<PlanRepository> repositoryProvider) {
    return new PlanUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PlanUseCase instance) {
    BaseUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
