/*
 * Supplies the LogRemoteSource by giving a LogApi and an ExceptionApi to
 * LibraryModule.provideLogRemoteSource. get() passes the stored providers to provideInstance,
 * which resolves one of each and calls proxyProvideLogRemoteSource, where a null result raises a
 * NullPointerException. ExceptionApi is the type that the ExceptionNetworkModule log API factory
 * in this package produces.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.network.LogRemoteSource;
import io.vallelin.xlog.network.exception.ExceptionApi;
import io.vallelin.xlog.network.log.LogApi;

import javax.inject.Provider;

public final class LibraryModule_ProvideLogRemoteSourceFactory
  implements Factory<LogRemoteSource> {
  private final LibraryModule module;

  private final Provider<LogApi> logApiProvider;

  /**
   * Resolved on every get(), after logApiProvider, since Java evaluates the call's arguments left
   * to right.
   */
  private final Provider<ExceptionApi> exceptionApiProvider;

  public LibraryModule_ProvideLogRemoteSourceFactory(LibraryModule module,
      Provider<LogApi> logApiProvider, Provider<ExceptionApi> exceptionApiProvider) {
    this.module = module;
    this.logApiProvider = logApiProvider;
    this.exceptionApiProvider = exceptionApiProvider;
  }

  @Override
  public LogRemoteSource get() {
    return provideInstance(module, logApiProvider, exceptionApiProvider);
  }

  public static LogRemoteSource provideInstance(LibraryModule module,
      Provider<LogApi> logApiProvider, Provider<ExceptionApi> exceptionApiProvider) {
    return proxyProvideLogRemoteSource(module, logApiProvider.get(), exceptionApiProvider.get());
  }

  public static LibraryModule_ProvideLogRemoteSourceFactory create(LibraryModule module,
      Provider<LogApi> logApiProvider, Provider<ExceptionApi> exceptionApiProvider) {
    return new LibraryModule_ProvideLogRemoteSourceFactory(module, logApiProvider, exceptionApiProvider);
  }

  public static LogRemoteSource proxyProvideLogRemoteSource(LibraryModule instance,
      LogApi logApi, ExceptionApi exceptionApi) {
    // The two API arguments are passed unchecked; only the module's result is tested for null.
    return Preconditions.checkNotNull(instance.provideLogRemoteSource(logApi, exceptionApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
