/*
 * Builds a FaqRepository from a FaqApi. get first resolves the FaqApi provider, then the static
 * method passes it to AppModule.provideFaqRepository and checks the result. A null repository
 * raises a NullPointerException with the given message.
 */
package com.almezo.android.di;

import com.data.faq.FaqApi;
import com.domain.faq.FaqRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFaqRepositoryFactory implements Factory<FaqRepository> {
  private final AppModule module;

  private final Provider<FaqApi> faqApiProvider;

  public AppModule_ProvideFaqRepositoryFactory(AppModule module,
      Provider<FaqApi> faqApiProvider) {
    this.module = module;
    this.faqApiProvider = faqApiProvider;
  }

  @Override
  public FaqRepository get() {
    // The FaqApi is fetched fresh on each get, so nothing is shared between calls here.
    return provideFaqRepository(module, faqApiProvider.get());
  }

  public static AppModule_ProvideFaqRepositoryFactory create(AppModule module,
      Provider<FaqApi> faqApiProvider) {
    return new AppModule_ProvideFaqRepositoryFactory(module, faqApiProvider);
  }

  public static FaqRepository provideFaqRepository(AppModule instance, FaqApi faqApi) {
    return Preconditions.checkNotNull(instance.provideFaqRepository(faqApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
