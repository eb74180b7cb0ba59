/*
 * Supplies the BaseSchedulerProvider from LibraryModule.provideSchedulerProvider. get() passes
 * through provideInstance to proxyProvideSchedulerProvider, which throws a NullPointerException
 * with the shown message when the module returns null.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.scheduler.BaseSchedulerProvider;

public final class LibraryModule_ProvideSchedulerProviderFactory
  implements Factory<BaseSchedulerProvider> {
  private final LibraryModule module;

  public LibraryModule_ProvideSchedulerProviderFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return provideInstance(module);
  }

  public static BaseSchedulerProvider provideInstance(LibraryModule module) {
    return proxyProvideSchedulerProvider(module);
  }

  /**
   * Static creator matching the constructor; the module is the only dependency, so no providers
   * are taken.
   */
  public static LibraryModule_ProvideSchedulerProviderFactory create(LibraryModule module) {
    return new LibraryModule_ProvideSchedulerProviderFactory(module);
  }

  public static BaseSchedulerProvider proxyProvideSchedulerProvider(LibraryModule instance) {
    // No scheduler provider is stored here; every get() invokes the module method again.
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
