/*
 * Supplies a Thread.UncaughtExceptionHandler taken from
 * LibraryModule.provideDefaultUncaughtExceptionHandler, through the same get(), provideInstance
 * and proxy chain as the other factories in this package.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;

import java.lang.Thread.UncaughtExceptionHandler;

public final class LibraryModule_ProvideDefaultUncaughtExceptionHandlerFactory
  implements Factory<UncaughtExceptionHandler> {
  private final LibraryModule module;

  public LibraryModule_ProvideDefaultUncaughtExceptionHandlerFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public UncaughtExceptionHandler get() {
    return provideInstance(module);
  }

  public static UncaughtExceptionHandler provideInstance(LibraryModule module) {
    return proxyProvideDefaultUncaughtExceptionHandler(module);
  }

  public static LibraryModule_ProvideDefaultUncaughtExceptionHandlerFactory create(
      LibraryModule module) {
    return new LibraryModule_ProvideDefaultUncaughtExceptionHandlerFactory(module);
  }

  public static UncaughtExceptionHandler proxyProvideDefaultUncaughtExceptionHandler(
      LibraryModule instance) {
    // Unlike every other factory in this package, no Preconditions.checkNotNull wraps this call. A
    // null from the module is returned to the caller as is.
    UncaughtExceptionHandler defaultUncaughtExceptionHandler = instance.provideDefaultUncaughtExceptionHandler();
    return defaultUncaughtExceptionHandler;
  }
}
