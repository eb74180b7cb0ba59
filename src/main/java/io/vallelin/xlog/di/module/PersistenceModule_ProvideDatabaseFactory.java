/*
 * Supplies the XLogDb by passing an Android Context to PersistenceModule.provideDatabase. The
 * context provider is resolved inside get() rather than in the constructor, so the context is
 * looked up only when the database is requested. A null database becomes a NullPointerException
 * with the message shown.
 */
package io.vallelin.xlog.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.persistence.XLogDb;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PersistenceModule_ProvideDatabaseFactory implements Factory<XLogDb> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDatabaseFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public XLogDb get() {
    return provideInstance(module, contextProvider);
  }

  public static XLogDb provideInstance(PersistenceModule module, Provider<Context> contextProvider) {
    return proxyProvideDatabase(module, contextProvider.get());
  }

  public static PersistenceModule_ProvideDatabaseFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideDatabaseFactory(module, contextProvider);
  }

  // Static entry used by provideInstance. It takes an already resolved Context, so it can be
  // called without a factory.
  public static XLogDb proxyProvideDatabase(PersistenceModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
