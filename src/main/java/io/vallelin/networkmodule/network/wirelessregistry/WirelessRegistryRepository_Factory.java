/*
 * Builds WirelessRegistryRepository objects for Dagger from a single WirelessRegistryApi provider.
 * get() and provideInstance both construct a new repository each time, reading the provider once
 * per call.
 */
package io.vallelin.networkmodule.network.wirelessregistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WirelessRegistryRepository_Factory implements Factory<WirelessRegistryRepository> {
  private final Provider<WirelessRegistryApi> wirelessRegistryApiProvider;

  public WirelessRegistryRepository_Factory(
      Provider<WirelessRegistryApi> wirelessRegistryApiProvider) {
    this.wirelessRegistryApiProvider = wirelessRegistryApiProvider;
  }

  @Override
  public WirelessRegistryRepository get() {
    return provideInstance(wirelessRegistryApiProvider);
  }

  public static WirelessRegistryRepository provideInstance(
      Provider<WirelessRegistryApi> wirelessRegistryApiProvider) {
    // Whether every repository shares one API object depends on what the provider returns, not on
    // this factory.
    return new WirelessRegistryRepository(wirelessRegistryApiProvider.get());
  }

  public static WirelessRegistryRepository_Factory create(
      Provider<WirelessRegistryApi> wirelessRegistryApiProvider) {
    return new WirelessRegistryRepository_Factory(wirelessRegistryApiProvider);
  }

  /**
   * Used when the API object is already at hand, so no provider is involved.
   */
  public static WirelessRegistryRepository newWirelessRegistryRepository(
      WirelessRegistryApi wirelessRegistryApi) {
    return new WirelessRegistryRepository(wirelessRegistryApi);
  }
}
