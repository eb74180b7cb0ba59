/*
 * Supplies the Device built by LibraryModule.provideDevice. get() goes through provideInstance to
 * proxyProvideDevice, which throws a NullPointerException with the shown message if the module
 * returns null.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.data.Device;

public final class LibraryModule_ProvideDeviceFactory implements Factory<Device> {
  private final LibraryModule module;

  public LibraryModule_ProvideDeviceFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public Device get() {
    return provideInstance(module);
  }

  public static Device provideInstance(LibraryModule module) {
    return proxyProvideDevice(module);
  }

  /**
   * Static creator used in place of the constructor; each call yields a separate factory over the
   * same module.
   */
  public static LibraryModule_ProvideDeviceFactory create(LibraryModule module) {
    return new LibraryModule_ProvideDeviceFactory(module);
  }

  public static Device proxyProvideDevice(LibraryModule instance) {
    return Preconditions.checkNotNull(instance.provideDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
