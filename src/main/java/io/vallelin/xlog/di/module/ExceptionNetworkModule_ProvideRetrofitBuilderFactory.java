/*
 * Supplies a Retrofit.Builder by passing an Android Context and the RemoteConfig to
 * ExceptionNetworkModule.provideRetrofitBuilder. get() forwards to provideInstance, which resolves
 * both providers and calls proxyProvideRetrofitBuilder, where a null result raises a
 * NullPointerException. Nothing is cached, so each get() asks the module again.
 */
package io.vallelin.xlog.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.config.RemoteConfig;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExceptionNetworkModule_ProvideRetrofitBuilderFactory
  implements Factory<Retrofit.Builder> {
  private final ExceptionNetworkModule module;

  /**
   * Source of the Context handed to the module. It is read anew on each get(), not captured when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ExceptionNetworkModule_ProvideRetrofitBuilderFactory(ExceptionNetworkModule module,
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, contextProvider, remoteConfigProvider);
  }

  public static Retrofit.Builder provideInstance(ExceptionNetworkModule module,
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    // Context is resolved before RemoteConfig because Java evaluates arguments left to right.
    return proxyProvideRetrofitBuilder(module, contextProvider.get(), remoteConfigProvider.get());
  }

  public static ExceptionNetworkModule_ProvideRetrofitBuilderFactory create(
      ExceptionNetworkModule module, Provider<Context> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ExceptionNetworkModule_ProvideRetrofitBuilderFactory(module, contextProvider, remoteConfigProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(ExceptionNetworkModule instance,
      Context context, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(context, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
