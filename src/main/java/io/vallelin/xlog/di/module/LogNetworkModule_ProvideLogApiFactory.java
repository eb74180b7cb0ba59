/*
 * Builds the LogApi from an OkHttpClient and a Retrofit.Builder. The factory keeps the module and
 * two providers. On each get() it pulls a value from both providers, passes them to
 * LogNetworkModule.provideLogApi, and fails with a NullPointerException if that method returns
 * null. Whether the client and builder are fresh or shared objects depends on how their providers
 * are scoped, not on this class.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.network.log.LogApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LogNetworkModule_ProvideLogApiFactory implements Factory<LogApi> {
  private final LogNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public LogNetworkModule_ProvideLogApiFactory(LogNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public LogApi get() {
    return provideInstance(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static LogApi provideInstance(LogNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    // Java evaluates arguments left to right, so the client provider is called before the builder
    // provider. If either one throws, the module method is never reached.
    return proxyProvideLogApi(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static LogNetworkModule_ProvideLogApiFactory create(LogNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new LogNetworkModule_ProvideLogApiFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static LogApi proxyProvideLogApi(LogNetworkModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(instance.provideLogApi(okHttpClient, retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
