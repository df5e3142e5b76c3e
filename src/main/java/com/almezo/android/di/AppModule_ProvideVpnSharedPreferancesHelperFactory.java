/*
 * Supplies a VpnSharedPreferancesHelper by calling AppModule.provideVpnSharedPreferancesHelper on
 * every get. The static method checks the result and throws NullPointerException with the given
 * message if the module returns null. The module reference is the only state, and nothing is
 * cached.
 */
package com.almezo.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.blinkt.openvpn.utils.VpnSharedPreferancesHelper;

public final class AppModule_ProvideVpnSharedPreferancesHelperFactory implements Factory<VpnSharedPreferancesHelper> {
  private final AppModule module;

  public AppModule_ProvideVpnSharedPreferancesHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VpnSharedPreferancesHelper get() {
    return provideVpnSharedPreferancesHelper(module);
  }

  public static AppModule_ProvideVpnSharedPreferancesHelperFactory create(AppModule module) {
    return new AppModule_ProvideVpnSharedPreferancesHelperFactory(module);
  }

  public static VpnSharedPreferancesHelper provideVpnSharedPreferancesHelper(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideVpnSharedPreferancesHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
