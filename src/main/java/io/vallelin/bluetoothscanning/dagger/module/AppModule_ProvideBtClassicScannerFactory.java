/*
 * Dagger factory that returns the BtClassicScanner built by AppModule.provideBtClassicScanner. get
 * delegates through provideInstance to the proxy method, which throws NullPointerException with a
 * fixed message if the module returns null. The factory caches nothing; reuse of one scanner comes
 * from the DoubleCheck wrapper applied by the component.
 */
package io.vallelin.bluetoothscanning.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.bluetoothscanning.classic.BtClassicScanner;

public final class AppModule_ProvideBtClassicScannerFactory implements Factory<BtClassicScanner> {
  private final AppModule module;

  public AppModule_ProvideBtClassicScannerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BtClassicScanner get() {
    return provideInstance(module);
  }

  public static BtClassicScanner provideInstance(AppModule module) {
    return proxyProvideBtClassicScanner(module);
  }

  public static AppModule_ProvideBtClassicScannerFactory create(AppModule module) {
    return new AppModule_ProvideBtClassicScannerFactory(module);
  }

  public static BtClassicScanner proxyProvideBtClassicScanner(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBtClassicScanner(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
