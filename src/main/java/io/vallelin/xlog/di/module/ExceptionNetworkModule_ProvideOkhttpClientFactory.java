/*
 * Supplies an OkHttpClient by passing two logging interceptors, the RemoteConfig and the gzip
 * request interceptor to ExceptionNetworkModule.provideOkhttpClient. get() hands the stored
 * providers to provideInstance, which takes one value from each and calls
 * proxyProvideOkhttpClient. That method throws a NullPointerException with the shown message if
 * the module returns null. Nothing is cached here, so every get() resolves the four inputs and
 * calls the module again.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.config.RemoteConfig;
import io.vallelin.xlog.network.GzipRequestInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ExceptionNetworkModule_ProvideOkhttpClientFactory
  implements Factory<OkHttpClient> {
  private final ExceptionNetworkModule module;

  /**
   * Both interceptor providers have the type HttpLoggingInterceptor, so only their position tells
   * them apart. Passing them in the other order would still compile but would hand each
   * interceptor to the other's parameter of provideOkhttpClient.
   */
  private final Provider<HttpLoggingInterceptor> headerLoggingInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> bodyLoggingInterceptorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GzipRequestInterceptor> gzipRequestInterceptorProvider;

  public ExceptionNetworkModule_ProvideOkhttpClientFactory(ExceptionNetworkModule module,
      Provider<HttpLoggingInterceptor> headerLoggingInterceptorProvider,
      Provider<HttpLoggingInterceptor> bodyLoggingInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GzipRequestInterceptor> gzipRequestInterceptorProvider) {
    this.module = module;
    this.headerLoggingInterceptorProvider = headerLoggingInterceptorProvider;
    this.bodyLoggingInterceptorProvider = bodyLoggingInterceptorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gzipRequestInterceptorProvider = gzipRequestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, headerLoggingInterceptorProvider, bodyLoggingInterceptorProvider, remoteConfigProvider, gzipRequestInterceptorProvider);
  }

  public static OkHttpClient provideInstance(ExceptionNetworkModule module,
      Provider<HttpLoggingInterceptor> headerLoggingInterceptorProvider,
      Provider<HttpLoggingInterceptor> bodyLoggingInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GzipRequestInterceptor> gzipRequestInterceptorProvider) {
    // Each provider is queried once per call, in argument order: header interceptor, body
    // interceptor, config, then gzip interceptor.
    return proxyProvideOkhttpClient(module, headerLoggingInterceptorProvider.get(), bodyLoggingInterceptorProvider.get(), remoteConfigProvider.get(), gzipRequestInterceptorProvider.get());
  }

  public static ExceptionNetworkModule_ProvideOkhttpClientFactory create(
      ExceptionNetworkModule module,
      Provider<HttpLoggingInterceptor> headerLoggingInterceptorProvider,
      Provider<HttpLoggingInterceptor> bodyLoggingInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GzipRequestInterceptor> gzipRequestInterceptorProvider) {
    return new ExceptionNetworkModule_ProvideOkhttpClientFactory(module, headerLoggingInterceptorProvider, bodyLoggingInterceptorProvider, remoteConfigProvider, gzipRequestInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkhttpClient(ExceptionNetworkModule instance,
      HttpLoggingInterceptor headerLoggingInterceptor,
      HttpLoggingInterceptor bodyLoggingInterceptor, RemoteConfig remoteConfig,
      GzipRequestInterceptor gzipRequestInterceptor) {
    // The argument order must match provideOkhttpClient's parameters, with the header interceptor
    // first and the body interceptor second.
    return Preconditions.checkNotNull(instance.provideOkhttpClient(headerLoggingInterceptor, bodyLoggingInterceptor, remoteConfig, gzipRequestInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
