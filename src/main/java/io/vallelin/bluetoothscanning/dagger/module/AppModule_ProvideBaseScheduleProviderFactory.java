/*
 * Dagger factory that obtains a BaseSchedulerProvider by calling provideBaseScheduleProvider on
 * the stored AppModule. get, provideInstance and the proxy method form one chain. No result is
 * cached, so every get asks the module again.
 */
package io.vallelin.bluetoothscanning.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.bluetoothscanning.scheduler.BaseSchedulerProvider;

public final class AppModule_ProvideBaseScheduleProviderFactory implements Factory<BaseSchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideBaseScheduleProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return provideInstance(module);
  }

  public static BaseSchedulerProvider provideInstance(AppModule module) {
    return proxyProvideBaseScheduleProvider(module);
  }

  public static AppModule_ProvideBaseScheduleProviderFactory create(AppModule module) {
    return new AppModule_ProvideBaseScheduleProviderFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below, since the
   * provides method is not marked nullable.
   */
  public static BaseSchedulerProvider proxyProvideBaseScheduleProvider(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseScheduleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
