/*
 * Dagger component that wires AppModule scanners into the two repositories and injects them into a
 * BluetoothService. Builder requires an AppModule, and build then runs initialize, which wraps
 * every factory in DoubleCheck. As a result each provider creates its object once and returns that
 * same object for the life of this component. inject reads both repository providers and assigns
 * the fields through the static injector methods.
 */
package io.vallelin.bluetoothscanning.dagger.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.vallelin.bluetoothscanning.BluetoothService;
import io.vallelin.bluetoothscanning.BluetoothService_MembersInjector;
import io.vallelin.bluetoothscanning.ble.BleScanner;
import io.vallelin.bluetoothscanning.classic.BtClassicScanner;
import io.vallelin.bluetoothscanning.dagger.module.AppModule;
import io.vallelin.bluetoothscanning.dagger.module.AppModule_ProvideBleScannerFactory;
import io.vallelin.bluetoothscanning.dagger.module.AppModule_ProvideBtClassicScannerFactory;
import io.vallelin.bluetoothscanning.scanning.BleRepository;
import io.vallelin.bluetoothscanning.scanning.BleRepository_Factory;
import io.vallelin.bluetoothscanning.scanning.BtClassicRepository;
import io.vallelin.bluetoothscanning.scanning.BtClassicRepository_Factory;

import javax.inject.Provider;

public final class DaggerBluetoothComponent implements BluetoothComponent {
  private Provider<BtClassicScanner> provideBtClassicScannerProvider;

  private Provider<BtClassicRepository> btClassicRepositoryProvider;

  private Provider<BleScanner> provideBleScannerProvider;

  private Provider<BleRepository> bleRepositoryProvider;

  private DaggerBluetoothComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each scanner provider is assigned before the repository factory that captures
   * it. create stores the provider reference held at that moment, so assigning the scanner
   * provider later would leave the factory holding null.
   */
  private void initialize(final Builder builder) {
    this.provideBtClassicScannerProvider =
        DoubleCheck.provider(AppModule_ProvideBtClassicScannerFactory.create(builder.appModule));

    this.btClassicRepositoryProvider =
        DoubleCheck.provider(
            BtClassicRepository_Factory.create(provideBtClassicScannerProvider));

    this.provideBleScannerProvider =
        DoubleCheck.provider(AppModule_ProvideBleScannerFactory.create(builder.appModule));

    this.bleRepositoryProvider =
        DoubleCheck.provider(BleRepository_Factory.create(provideBleScannerProvider));
  }

  @Override
  public void inject(BluetoothService bluetoothService) {
    injectBluetoothService(bluetoothService);
  }

  /**
   * The first call creates the scanners and repositories, and any further injection from the same
   * component reuses them.
   */
  private BluetoothService injectBluetoothService(BluetoothService instance) {
    BluetoothService_MembersInjector.injectBtClassicRepository(
        instance, btClassicRepositoryProvider.get());
    BluetoothService_MembersInjector.injectBleRepository(instance, bleRepositoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Fails fast when appModule was never set, because initialize reads builder.appModule to
     * create both scanner factories.
     */
    public BluetoothComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBluetoothComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on a null module, so a null argument never reaches
     * build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
