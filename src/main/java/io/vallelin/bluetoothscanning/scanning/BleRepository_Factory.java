/*
 * Dagger factory that builds a BleRepository around a BleScanner taken from a provider. get goes
 * through provideInstance, which calls the provider on every use, while newBleRepository takes a
 * scanner directly and skips the provider.
 */
package io.vallelin.bluetoothscanning.scanning;

import dagger.internal.Factory;

import io.vallelin.bluetoothscanning.ble.BleScanner;

import javax.inject.Provider;

public final class BleRepository_Factory implements Factory<BleRepository> {
  private final Provider<BleScanner> bleScannerProvider;

  public BleRepository_Factory(Provider<BleScanner> bleScannerProvider) {
    this.bleScannerProvider = bleScannerProvider;
  }

  @Override
  public BleRepository get() {
    return provideInstance(bleScannerProvider);
  }

  /**
   * Builds a new repository per call. With the component's DoubleCheck provider, the scanner
   * passed in is the same object each time.
   */
  public static BleRepository provideInstance(Provider<BleScanner> bleScannerProvider) {
    return new BleRepository(bleScannerProvider.get());
  }

  public static BleRepository_Factory create(Provider<BleScanner> bleScannerProvider) {
    return new BleRepository_Factory(bleScannerProvider);
  }

  public static BleRepository newBleRepository(BleScanner bleScanner) {
    return new BleRepository(bleScanner);
  }
}
