/*
 * Supplies a CheckInternetConnection through AppModule.provideCheckInternetConnection, with get
 * and the static method sharing one path. A null from the module becomes a NullPointerException
 * carrying the message. Nothing is stored except the module, so each get asks the module again.
 */
package com.almezo.android.di;

import com.almezo.android.utils.CheckInternetConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCheckInternetConnectionFactory implements Factory<CheckInternetConnection> {
  private final AppModule module;

  public AppModule_ProvideCheckInternetConnectionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CheckInternetConnection get() {
    return provideCheckInternetConnection(module);
  }

  public static AppModule_ProvideCheckInternetConnectionFactory create(AppModule module) {
    return new AppModule_ProvideCheckInternetConnectionFactory(module);
  }

  public static CheckInternetConnection provideCheckInternetConnection(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCheckInternetConnection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
