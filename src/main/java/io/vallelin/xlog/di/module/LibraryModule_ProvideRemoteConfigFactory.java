/*
 * Supplies the RemoteConfig by handing an Android Context and ConfigSettings to
 * LibraryModule.provideRemoteConfig. get() routes through provideInstance, which resolves both
 * providers, to proxyProvideRemoteConfig, which rejects a null result. RemoteConfig is an input
 * type of the OkHttpClient, Retrofit.Builder and CrashManager factories in this package.
 */
package io.vallelin.xlog.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.config.RemoteConfig;
import io.vallelin.xlog.data.ConfigSettings;

import javax.inject.Provider;

public final class LibraryModule_ProvideRemoteConfigFactory
  implements Factory<RemoteConfig> {
  private final LibraryModule module;

  private final Provider<Context> contextProvider;

  /**
   * ConfigSettings is read only when get() runs, not when the factory is built.
   */
  private final Provider<ConfigSettings> configSettingsProvider;

  public LibraryModule_ProvideRemoteConfigFactory(LibraryModule module,
      Provider<Context> contextProvider, Provider<ConfigSettings> configSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configSettingsProvider = configSettingsProvider;
  }

  @Override
  public RemoteConfig get() {
    return provideInstance(module, contextProvider, configSettingsProvider);
  }

  public static RemoteConfig provideInstance(LibraryModule module, Provider<Context> contextProvider,
      Provider<ConfigSettings> configSettingsProvider) {
    // Context is resolved before ConfigSettings because arguments are evaluated left to right.
    return proxyProvideRemoteConfig(module, contextProvider.get(), configSettingsProvider.get());
  }

  public static LibraryModule_ProvideRemoteConfigFactory create(LibraryModule module,
      Provider<Context> contextProvider, Provider<ConfigSettings> configSettingsProvider) {
    return new LibraryModule_ProvideRemoteConfigFactory(module, contextProvider, configSettingsProvider);
  }

  public static RemoteConfig proxyProvideRemoteConfig(LibraryModule instance, Context context,
      ConfigSettings configSettings) {
    return Preconditions.checkNotNull(instance.provideRemoteConfig(context, configSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
