/*
 * Dagger factory for VpnApi. get() constructs a new instance on every call and then sets its api
 * field from the provider through BaseApi_MembersInjector.
 */
package com.data.vpn;

import com.data.ApiService;
import com.data.base.BaseApi_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnApi_Factory implements Factory<VpnApi> {
  private final Provider<ApiService> apiProvider;

  public VpnApi_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VpnApi get() {
    VpnApi instance = newInstance();
    // Because this follows construction, api is unset while the VpnApi constructor runs.
    BaseApi_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static VpnApi_Factory create(Provider<ApiService> apiProvider) {
    return new VpnApi_Factory(apiProvider);
  }

  public static VpnApi newInstance() {
    return new VpnApi();
  }
}
