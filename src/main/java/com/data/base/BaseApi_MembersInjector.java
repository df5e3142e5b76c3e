package com.data.base;

import com.data.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the api field of any BaseApi, so every Api factory shares this one assignment.
 */
public final class BaseApi_MembersInjector implements MembersInjector<BaseApi> {
  private final Provider<ApiService> apiProvider;

  public BaseApi_MembersInjector(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BaseApi> create(Provider<ApiService> apiProvider) {
    return new BaseApi_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(BaseApi instance) {
    // A value is requested from the provider for every instance; whether it is shared depends on
    // the provider's scope.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(BaseApi instance, ApiService api) {
    instance.api = api;
  }
}
