/*
 * Builds SettingRepository objects for Dagger from three providers: a SettingsApi,
 * SharedPreferences and a Gson. get() hands its stored providers to the static provideInstance, so
 * a new repository is constructed on every call. The static create wraps providers in a factory,
 * while newSettingRepository takes ready values and calls no provider.
 */
package io.vallelin.networkmodule.network.setting;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  private final Provider<SettingsApi> settingsApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public SettingRepository_Factory(Provider<SettingsApi> settingsApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.settingsApiProvider = settingsApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingRepository get() {
    return provideInstance(settingsApiProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static SettingRepository provideInstance(Provider<SettingsApi> settingsApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Java evaluates arguments left to right, so the providers are read API first, then
    // preferences, then Gson; if one throws, the later ones are not read and no repository is
    // built.
    return new SettingRepository(settingsApiProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static SettingRepository_Factory create(Provider<SettingsApi> settingsApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new SettingRepository_Factory(settingsApiProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static SettingRepository newSettingRepository(SettingsApi settingsApi,
      SharedPreferences sharedPreferences, Gson gson) {
    return new SettingRepository(settingsApi, sharedPreferences, gson);
  }
}
