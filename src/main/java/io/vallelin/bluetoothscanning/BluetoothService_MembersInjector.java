/*
 * Dagger members injector that writes a BtClassicRepository and a BleRepository into the public
 * fields of a BluetoothService, taking each from a Provider supplied at creation. injectMembers
 * pulls one value from each provider per call, classic first and then BLE. The static inject
 * methods let a component set the fields directly without an injector object.
 */
package io.vallelin.bluetoothscanning;

import dagger.MembersInjector;

import io.vallelin.bluetoothscanning.scanning.BleRepository;
import io.vallelin.bluetoothscanning.scanning.BtClassicRepository;

import javax.inject.Provider;

public final class BluetoothService_MembersInjector implements MembersInjector<BluetoothService> {
  private final Provider<BtClassicRepository> btClassicRepositoryProvider;

  private final Provider<BleRepository> bleRepositoryProvider;

  public BluetoothService_MembersInjector(
      Provider<BtClassicRepository> btClassicRepositoryProvider,
      Provider<BleRepository> bleRepositoryProvider) {
    this.btClassicRepositoryProvider = btClassicRepositoryProvider;
    this.bleRepositoryProvider = bleRepositoryProvider;
  }

  public static MembersInjector<BluetoothService> create(
      Provider<BtClassicRepository> btClassicRepositoryProvider,
      Provider<BleRepository> bleRepositoryProvider) {
    return new BluetoothService_MembersInjector(
        btClassicRepositoryProvider, bleRepositoryProvider);
  }

  /**
   * Calls get on both providers on every invocation, so whether the service receives shared or
   * fresh repositories depends on the providers passed in.
   */
  @Override
  public void injectMembers(BluetoothService instance) {
    injectBtClassicRepository(instance, btClassicRepositoryProvider.get());
    injectBleRepository(instance, bleRepositoryProvider.get());
  }

  public static void injectBtClassicRepository(
      BluetoothService instance, BtClassicRepository btClassicRepository) {
    instance.btClassicRepository = btClassicRepository;
  }

  public static void injectBleRepository(BluetoothService instance, BleRepository bleRepository) {
    instance.bleRepository = bleRepository;
  }
}
