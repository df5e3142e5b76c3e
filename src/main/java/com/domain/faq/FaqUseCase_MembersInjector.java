/*
 * Injects into a FaqUseCase supplied by the caller. injectMembers fetches a FaqRepository from the
 * stored provider and assigns it through BaseUseCase_MembersInjector.injectRepository, without
 * constructing any use case.
 */
package com.domain.faq;

import com.domain.base.BaseUseCase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqUseCase_MembersInjector implements MembersInjector<FaqUseCase> {
  private final Provider<FaqRepository> repositoryProvider;

  public FaqUseCase_MembersInjector(Provider<FaqRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FaqUseCase> create(Provider<FaqRepository> repositoryProvider) {
    return new FaqUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FaqUseCase instance) {
    BaseUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
