/*
 * Builds a PlanRepository by feeding a PlanApi from its provider into
 * AppModule.providePlanRepository. get resolves the provider on every call, and the static method
 * checks the returned repository. A null result throws NullPointerException with the message. The
 * constructor and create only store the module and provider.
 */
package com.almezo.android.di;

import com.data.plan.PlanApi;
import com.domain.plan.PlanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePlanRepositoryFactory implements Factory<PlanRepository> {
  private final AppModule module;

  private final Provider<PlanApi> planApiProvider;

  public AppModule_ProvidePlanRepositoryFactory(AppModule module,
      Provider<PlanApi> planApiProvider) {
    this.module = module;
    this.planApiProvider = planApiProvider;
  }

  @Override
  public PlanRepository get() {
    return providePlanRepository(module, planApiProvider.get());
  }

  public static AppModule_ProvidePlanRepositoryFactory create(AppModule module,
      Provider<PlanApi> planApiProvider) {
    return new AppModule_ProvidePlanRepositoryFactory(module, planApiProvider);
  }

  public static PlanRepository providePlanRepository(AppModule instance, PlanApi planApi) {
    return Preconditions.checkNotNull(instance.providePlanRepository(planApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
