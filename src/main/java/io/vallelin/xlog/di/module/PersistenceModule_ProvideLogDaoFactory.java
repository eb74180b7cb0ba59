/*
 * Supplies the LogDao by passing an XLogDb to PersistenceModule.provideLogDao. Like the
 * ExceptionLogDao factory, it depends on a Provider of XLogDb, so each DAO comes from whatever
 * database instance that provider returns. A null DAO from the module raises a
 * NullPointerException.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.persistence.XLogDb;
import io.vallelin.xlog.persistence.log.LogDao;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PersistenceModule_ProvideLogDaoFactory implements Factory<LogDao> {
  private final PersistenceModule module;

  private final Provider<XLogDb> dbProvider;

  public PersistenceModule_ProvideLogDaoFactory(PersistenceModule module,
      Provider<XLogDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LogDao get() {
    return provideInstance(module, dbProvider);
  }

  public static LogDao provideInstance(PersistenceModule module, Provider<XLogDb> dbProvider) {
    // The database is fetched on each get() and never at construction, so building this factory
    // does not touch the database provider.
    return proxyProvideLogDao(module, dbProvider.get());
  }

  public static PersistenceModule_ProvideLogDaoFactory create(PersistenceModule module,
      Provider<XLogDb> dbProvider) {
    return new PersistenceModule_ProvideLogDaoFactory(module, dbProvider);
  }

  public static LogDao proxyProvideLogDao(PersistenceModule instance, XLogDb db) {
    return Preconditions.checkNotNull(instance.provideLogDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
