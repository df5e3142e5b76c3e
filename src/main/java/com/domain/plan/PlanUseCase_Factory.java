/*
 * Supplies PlanUseCase objects for Dagger. Every get() builds a fresh PlanUseCase via
 * newInstance(), then assigns its repository from the provider through
 * BaseUseCase_MembersInjector.injectRepository, so callers never receive one without its
 * repository. create() simply stores the provider.
 */
package com.domain.plan;

import com.domain.base.BaseUseCase_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanUseCase_Factory implements Factory<PlanUseCase> {
  private final Provider<PlanRepository> repositoryProvider;

  public PlanUseCase_Factory(Provider<PlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlanUseCase get() {
    PlanUseCase instance = newInstance();
    BaseUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PlanUseCase_Factory create(Provider<PlanRepository> repositoryProvider) {
    return new PlanUseCase_Factory(repositoryProvider);
  }

  public static PlanUseCase newInstance() {
    return new PlanUseCase();
  }
}
