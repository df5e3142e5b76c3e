/*
 * Dagger factory for ConfigApi. get() builds a new instance with the no-arg constructor and then
 * sets its api field from the provider through BaseApi_MembersInjector.
 */
package com.data.config;

import com.data.ApiService;
import com.data.base.BaseApi_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigApi_Factory implements Factory<ConfigApi> {
  private final Provider<ApiService> apiProvider;

  public ConfigApi_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ConfigApi get() {
    ConfigApi instance = newInstance();
    // Injection follows construction, so api is still unset while the ConfigApi constructor runs.
    BaseApi_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ConfigApi_Factory create(Provider<ApiService> apiProvider) {
    return new ConfigApi_Factory(apiProvider);
  }

  public static ConfigApi newInstance() {
    return new ConfigApi();
  }
}
