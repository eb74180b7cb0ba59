/*
 * Dagger factory that returns the BleScanner built by AppModule.provideBleScanner and turns a null
 * result into a NullPointerException. It keeps no instance itself: the single shared scanner comes
 * from the DoubleCheck wrapper the component puts around it.
 */
package io.vallelin.bluetoothscanning.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.bluetoothscanning.ble.BleScanner;

public final class AppModule_ProvideBleScannerFactory implements Factory<BleScanner> {
  private final AppModule module;

  public AppModule_ProvideBleScannerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BleScanner get() {
    return provideInstance(module);
  }

  public static BleScanner provideInstance(AppModule module) {
    return proxyProvideBleScanner(module);
  }

  public static AppModule_ProvideBleScannerFactory create(AppModule module) {
    return new AppModule_ProvideBleScannerFactory(module);
  }

  public static BleScanner proxyProvideBleScanner(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBleScanner(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
