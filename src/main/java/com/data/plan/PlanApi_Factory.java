/*
 * Dagger factory for PlanApi. Each get() call constructs a new PlanApi and then sets its api field
 * from the provider through BaseApi_MembersInjector.
 */
package com.data.plan;

import com.data.ApiService;
import com.data.base.BaseApi_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanApi_Factory implements Factory<PlanApi> {
  private final Provider<ApiService> apiProvider;

  public PlanApi_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlanApi get() {
    PlanApi instance = newInstance();
    // api is assigned only after construction, so it is unset while the PlanApi constructor runs.
    BaseApi_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static PlanApi_Factory create(Provider<ApiService> apiProvider) {
    return new PlanApi_Factory(apiProvider);
  }

  public static PlanApi newInstance() {
    return new PlanApi();
  }
}
