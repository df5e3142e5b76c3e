/*
 * Builds a VpnRepository from a VpnApi. get pulls the VpnApi from its provider, then the static
 * method hands it to AppModule.provideVpnRepository and requires a non-null result. create and the
 * constructor only store the module and provider and resolve nothing.
 */
package com.almezo.android.di;

import com.data.vpn.VpnApi;
import com.domain.vpn.VpnRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVpnRepositoryFactory implements Factory<VpnRepository> {
  private final AppModule module;

  private final Provider<VpnApi> vpnApiProvider;

  public AppModule_ProvideVpnRepositoryFactory(AppModule module,
      Provider<VpnApi> vpnApiProvider) {
    this.module = module;
    this.vpnApiProvider = vpnApiProvider;
  }

  @Override
  public VpnRepository get() {
    // Each get resolves vpnApiProvider again before building.
    return provideVpnRepository(module, vpnApiProvider.get());
  }

  public static AppModule_ProvideVpnRepositoryFactory create(AppModule module,
      Provider<VpnApi> vpnApiProvider) {
    return new AppModule_ProvideVpnRepositoryFactory(module, vpnApiProvider);
  }

  public static VpnRepository provideVpnRepository(AppModule instance, VpnApi vpnApi) {
    return Preconditions.checkNotNull(instance.provideVpnRepository(vpnApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
