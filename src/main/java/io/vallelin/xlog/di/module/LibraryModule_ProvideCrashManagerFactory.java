/*
 * Supplies the CrashManager by handing a Thread.UncaughtExceptionHandler, the RemoteConfig and the
 * LogRepository to LibraryModule.provideCrashManager. get() passes the stored providers to
 * provideInstance, which resolves each once and calls proxyProvideCrashManager. That method throws
 * a NullPointerException if the module returns null. Each get() repeats the whole chain, so the
 * factory keeps no CrashManager of its own.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.CrashManager;
import io.vallelin.xlog.config.RemoteConfig;
import io.vallelin.xlog.data.LogRepository;

import java.lang.Thread.UncaughtExceptionHandler;

import javax.inject.Provider;

public final class LibraryModule_ProvideCrashManagerFactory
  implements Factory<CrashManager> {
  private final LibraryModule module;

  /**
   * If this is wired to LibraryModule_ProvideDefaultUncaughtExceptionHandlerFactory, which does no
   * null check, it can yield null. Nothing in this class checks that argument.
   */
  private final Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  public LibraryModule_ProvideCrashManagerFactory(LibraryModule module,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<LogRepository> logRepositoryProvider) {
    this.module = module;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public CrashManager get() {
    return provideInstance(module, uncaughtExceptionHandlerProvider, remoteConfigProvider, logRepositoryProvider);
  }

  public static CrashManager provideInstance(LibraryModule module,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<LogRepository> logRepositoryProvider) {
    // Arguments resolve left to right: handler first, then config, then repository.
    return proxyProvideCrashManager(module, uncaughtExceptionHandlerProvider.get(), remoteConfigProvider.get(), logRepositoryProvider.get());
  }

  public static LibraryModule_ProvideCrashManagerFactory create(LibraryModule module,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<LogRepository> logRepositoryProvider) {
    return new LibraryModule_ProvideCrashManagerFactory(module, uncaughtExceptionHandlerProvider, remoteConfigProvider, logRepositoryProvider);
  }

  public static CrashManager proxyProvideCrashManager(LibraryModule instance,
      UncaughtExceptionHandler defaultUncaughtExceptionHandler, RemoteConfig remoteConfig,
      LogRepository logRepository) {
    // Only the returned CrashManager is checked for null; the three arguments go to the module
    // unchecked.
    return Preconditions.checkNotNull(instance.provideCrashManager(defaultUncaughtExceptionHandler, remoteConfig, logRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
