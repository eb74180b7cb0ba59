/*
 * Supplies the ObjectEncoder that the LogRepository factory takes as its exceptions encoder,
 * created by PersistenceModule.provideExceptionsEncoder from a Gson instance. get() obtains Gson
 * from its provider on each call and hands it to the module. A null encoder is turned into a
 * NullPointerException with the message shown.
 */
package io.vallelin.xlog.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.network.exception.ObjectEncoder;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PersistenceModule_ProvideExceptionsEncoderFactory implements Factory<ObjectEncoder> {
  private final PersistenceModule module;

  private final Provider<Gson> gsonProvider;

  public PersistenceModule_ProvideExceptionsEncoderFactory(PersistenceModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectEncoder get() {
    return provideInstance(module, gsonProvider);
  }

  public static ObjectEncoder provideInstance(PersistenceModule module,
      Provider<Gson> gsonProvider) {
    return proxyProvideExceptionsEncoder(module, gsonProvider.get());
  }

  public static PersistenceModule_ProvideExceptionsEncoderFactory create(PersistenceModule module,
      Provider<Gson> gsonProvider) {
    return new PersistenceModule_ProvideExceptionsEncoderFactory(module, gsonProvider);
  }

  // Static form for a caller that already holds a Gson; it needs no factory instance or provider.
  public static ObjectEncoder proxyProvideExceptionsEncoder(PersistenceModule instance,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideExceptionsEncoder(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
