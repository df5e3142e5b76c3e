/*
 * Dagger factory for FaqApi. get() creates a new instance on each call and then assigns its api
 * field from the provider through BaseApi_MembersInjector.
 */
package com.data.faq;

import com.data.ApiService;
import com.data.base.BaseApi_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqApi_Factory implements Factory<FaqApi> {
  private final Provider<ApiService> apiProvider;

  public FaqApi_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FaqApi get() {
    FaqApi instance = newInstance();
    // Because this runs after construction, api is unset while the FaqApi constructor runs.
    BaseApi_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static FaqApi_Factory create(Provider<ApiService> apiProvider) {
    return new FaqApi_Factory(apiProvider);
  }

  public static FaqApi newInstance() {
    return new FaqApi();
  }
}
