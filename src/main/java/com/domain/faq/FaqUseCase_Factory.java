/*
 * Creates FaqUseCase objects for Dagger. get() makes a new instance with newInstance(), then sets
 * its repository from the stored provider through BaseUseCase_MembersInjector.injectRepository
 * before returning it. create() only wraps the provider in a new factory.
 */
package com.domain.faq;

import com.domain.base.BaseUseCase_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqUseCase_Factory implements Factory<FaqUseCase> {
  private final Provider<FaqRepository> repositoryProvider;

  public FaqUseCase_Factory(Provider<FaqRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FaqUseCase get() {
    FaqUseCase instance = newInstance();
    BaseUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static FaqUseCase_Factory create(Provider<FaqRepository> repositoryProvider) {
    return new FaqUseCase_Factory(repositoryProvider);
  }

  public static FaqUseCase newInstance() {
    return new FaqUseCase();
  }
}
