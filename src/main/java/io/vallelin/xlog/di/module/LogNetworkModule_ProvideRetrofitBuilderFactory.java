/*
 * Supplies a Retrofit.Builder made by LogNetworkModule.provideRetrofitBuilder from an Android
 * Context and the RemoteConfig. get() resolves both providers, the module builds the result, and a
 * null return becomes a NullPointerException. Retrofit.Builder is also the type that the LogApi
 * factory in this package takes through its builder provider.
 */
package io.vallelin.xlog.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.config.RemoteConfig;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LogNetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final LogNetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public LogNetworkModule_ProvideRetrofitBuilderFactory(LogNetworkModule module,
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, contextProvider, remoteConfigProvider);
  }

  public static Retrofit.Builder provideInstance(LogNetworkModule module, Provider<Context> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // The Context is resolved before the RemoteConfig. The module's result is returned directly
    // and is not kept for later calls.
    return proxyProvideRetrofitBuilder(module, contextProvider.get(), remoteConfigProvider.get());
  }

  public static LogNetworkModule_ProvideRetrofitBuilderFactory create(LogNetworkModule module,
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new LogNetworkModule_ProvideRetrofitBuilderFactory(module, contextProvider, remoteConfigProvider);
  }

  // Takes values that are already resolved, so a caller can build the builder without providers or
  // a factory instance.
  public static Retrofit.Builder proxyProvideRetrofitBuilder(LogNetworkModule instance, Context context,
      RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(context, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
