/*
 * Dagger factory that builds a BtClassicRepository around a BtClassicScanner taken from a
 * provider. get delegates to provideInstance, which asks the provider for a scanner on each call.
 * newBtClassicRepository builds from a scanner the caller already holds.
 */
package io.vallelin.bluetoothscanning.scanning;

import dagger.internal.Factory;

import io.vallelin.bluetoothscanning.classic.BtClassicScanner;

import javax.inject.Provider;

public final class BtClassicRepository_Factory implements Factory<BtClassicRepository> {
  private final Provider<BtClassicScanner> btClassicScannerProvider;

  public BtClassicRepository_Factory(Provider<BtClassicScanner> btClassicScannerProvider) {
    this.btClassicScannerProvider = btClassicScannerProvider;
  }

  @Override
  public BtClassicRepository get() {
    return provideInstance(btClassicScannerProvider);
  }

  /**
   * Returns a fresh repository on every call; only the component's DoubleCheck wrapper makes one
   * repository shared.
   */
  public static BtClassicRepository provideInstance(
      Provider<BtClassicScanner> btClassicScannerProvider) {
    return new BtClassicRepository(btClassicScannerProvider.get());
  }

  public static BtClassicRepository_Factory create(
      Provider<BtClassicScanner> btClassicScannerProvider) {
    return new BtClassicRepository_Factory(btClassicScannerProvider);
  }

  /**
   * Bypasses any provider, so the caller decides which scanner instance the repository uses.
   */
  public static BtClassicRepository newBtClassicRepository(
      BtClassicScanner btClassicScanner) {
    return new BtClassicRepository(btClassicScanner);
  }
}
