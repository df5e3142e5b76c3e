/*
 * Supplies a DataManagerAccessor by calling AppModule.provideDataManagerAccessor each time get
 * runs. The static method wraps the call in checkNotNull, so a null from the module fails with a
 * NullPointerException. create only wraps the module in a new factory.
 */
package com.almezo.android.di;

import com.almezo.android.core.data.DataManagerAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataManagerAccessorFactory implements Factory<DataManagerAccessor> {
  private final AppModule module;

  public AppModule_ProvideDataManagerAccessorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DataManagerAccessor get() {
    return provideDataManagerAccessor(module);
  }

  public static AppModule_ProvideDataManagerAccessorFactory create(AppModule module) {
    return new AppModule_ProvideDataManagerAccessorFactory(module);
  }

  public static DataManagerAccessor provideDataManagerAccessor(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDataManagerAccessor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
