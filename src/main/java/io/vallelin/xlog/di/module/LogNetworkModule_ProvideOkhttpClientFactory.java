/*
 * Supplies the OkHttpClient built by LogNetworkModule.provideOkhttpClient from two
 * HttpLoggingInterceptor values and a RemoteConfig. The constructor, or create, only stores the
 * providers. get() resolves all three at call time, in header, body, config order, and hands them
 * to the module. A null client is rejected with a NullPointerException.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.config.RemoteConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LogNetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final LogNetworkModule module;

  // The two interceptor providers share one type, so only their position tells them apart.
  // Swapping them in a constructor or create call would still compile, and each interceptor would
  // reach the module in the other's parameter.
  private final Provider<HttpLoggingInterceptor> headerLoggingInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> bodyLoggingInterceptorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public LogNetworkModule_ProvideOkhttpClientFactory(LogNetworkModule module,
      Provider<HttpLoggingInterceptor> headerLoggingInterceptorProvider,
      Provider<HttpLoggingInterceptor> bodyLoggingInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.headerLoggingInterceptorProvider = headerLoggingInterceptorProvider;
    this.bodyLoggingInterceptorProvider = bodyLoggingInterceptorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, headerLoggingInterceptorProvider, bodyLoggingInterceptorProvider, remoteConfigProvider);
  }

  public static OkHttpClient provideInstance(LogNetworkModule module,
      Provider<HttpLoggingInterceptor> headerLoggingInterceptorProvider,
      Provider<HttpLoggingInterceptor> bodyLoggingInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Nothing is cached here. Each get() resolves the three providers again and calls the module
    // method with those values.
    return proxyProvideOkhttpClient(module, headerLoggingInterceptorProvider.get(), bodyLoggingInterceptorProvider.get(), remoteConfigProvider.get());
  }

  public static LogNetworkModule_ProvideOkhttpClientFactory create(LogNetworkModule module,
      Provider<HttpLoggingInterceptor> headerLoggingInterceptorProvider,
      Provider<HttpLoggingInterceptor> bodyLoggingInterceptorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new LogNetworkModule_ProvideOkhttpClientFactory(module, headerLoggingInterceptorProvider, bodyLoggingInterceptorProvider, remoteConfigProvider);
  }

  public static OkHttpClient proxyProvideOkhttpClient(LogNetworkModule instance,
      HttpLoggingInterceptor headerLoggingInterceptor, HttpLoggingInterceptor bodyLoggingInterceptor,
      RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.provideOkhttpClient(headerLoggingInterceptor, bodyLoggingInterceptor, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
