/*
 * Supplies the ExceptionLogDao by handing an XLogDb to PersistenceModule.provideExceptionLogDao.
 * The database comes from dbProvider on each get(), so a DAO can only be made once that provider
 * can produce a database. A null DAO fails with a NullPointerException.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.persistence.XLogDb;
import io.vallelin.xlog.persistence.exceptionlog.ExceptionLogDao;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PersistenceModule_ProvideExceptionLogDaoFactory implements Factory<ExceptionLogDao> {
  private final PersistenceModule module;

  private final Provider<XLogDb> dbProvider;

  public PersistenceModule_ProvideExceptionLogDaoFactory(PersistenceModule module,
      Provider<XLogDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ExceptionLogDao get() {
    return provideInstance(module, dbProvider);
  }

  public static ExceptionLogDao provideInstance(PersistenceModule module,
      Provider<XLogDb> dbProvider) {
    // The XLogDb is obtained inside this call, so any failure from the database provider surfaces
    // here, before the module method runs.
    return proxyProvideExceptionLogDao(module, dbProvider.get());
  }

  public static PersistenceModule_ProvideExceptionLogDaoFactory create(PersistenceModule module,
      Provider<XLogDb> dbProvider) {
    return new PersistenceModule_ProvideExceptionLogDaoFactory(module, dbProvider);
  }

  public static ExceptionLogDao proxyProvideExceptionLogDao(PersistenceModule instance,
      XLogDb db) {
    return Preconditions.checkNotNull(instance.provideExceptionLogDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
