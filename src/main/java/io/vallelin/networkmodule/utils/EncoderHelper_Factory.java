/*
 * Builds EncoderHelper objects for Dagger, reading one Gson from the stored provider each time
 * get() is called.
 */
package io.vallelin.networkmodule.utils;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncoderHelper_Factory implements Factory<EncoderHelper> {
  private final Provider<Gson> gsonProvider;

  public EncoderHelper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EncoderHelper get() {
    return provideInstance(gsonProvider);
  }

  public static EncoderHelper provideInstance(Provider<Gson> gsonProvider) {
    return new EncoderHelper(gsonProvider.get());
  }

  public static EncoderHelper_Factory create(Provider<Gson> gsonProvider) {
    return new EncoderHelper_Factory(gsonProvider);
  }

  /**
   * Builds the helper directly from a Gson the caller already holds.
   */
  public static EncoderHelper newEncoderHelper(Gson gson) {
    return new EncoderHelper(gson);
  }
}
