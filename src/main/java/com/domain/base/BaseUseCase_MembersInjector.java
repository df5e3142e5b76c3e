/*
 * Sets the repository field of a BaseUseCase instance. injectMembers asks the stored provider for
 * a value on each call and passes it to the static injectRepository. That method does the plain
 * field assignment, and the subclass factories and injectors call it directly.
 */
package com.domain.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUseCase_MembersInjector<U extends BaseRepository> implements MembersInjector<BaseUseCase<U>> {
  private final Provider<U> repositoryProvider;

  public BaseUseCase_MembersInjector(Provider<U> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static <U extends BaseRepository> MembersInjector<BaseUseCase<U>> create(Provider<U> repositoryProvider) {
    return new BaseUseCase_MembersInjector<U>(repositoryProvider);
  }

  @Override
  public void injectMembers(BaseUseCase<U> instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static <U extends BaseRepository> void injectRepository(BaseUseCase<U> instance, U repository) {
    instance.repository = repository;
  }
}
