/*
 * Creates RemoteConfig objects from a Context and a ConfigSettings supplied through javax.inject
 * providers. The instance method get() hands its two stored providers to the static
 * provideInstance, which calls each provider once and passes the results to the RemoteConfig
 * constructor, so every get() builds a new RemoteConfig. create wraps the providers in a factory,
 * while newRemoteConfig skips providers and takes ready values.
 */
package io.vallelin.xlog.config;

import android.content.Context;

import dagger.internal.Factory;

import io.vallelin.xlog.data.ConfigSettings;

import javax.inject.Provider;

public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigSettings> configSettingsProvider;

  public RemoteConfig_Factory(Provider<Context> contextProvider,
      Provider<ConfigSettings> configSettingsProvider) {
    this.contextProvider = contextProvider;
    this.configSettingsProvider = configSettingsProvider;
  }

  @Override
  public RemoteConfig get() {
    return provideInstance(contextProvider, configSettingsProvider);
  }

  public static RemoteConfig provideInstance(Provider<Context> contextProvider,
      Provider<ConfigSettings> configSettingsProvider) {
    return new RemoteConfig(contextProvider.get(), configSettingsProvider.get());
  }

  public static RemoteConfig_Factory create(Provider<Context> contextProvider,
      Provider<ConfigSettings> configSettingsProvider) {
    return new RemoteConfig_Factory(contextProvider, configSettingsProvider);
  }

  public static RemoteConfig newRemoteConfig(Context context, ConfigSettings configSettings) {
    return new RemoteConfig(context, configSettings);
  }
}
