/*
 * Assembles the LogRepository from eleven values: an ExceptionHelper, an exceptions ObjectEncoder,
 * the RemoteConfig, both DAOs, an ExecutorService, SharedPreferences, a LogRemoteSource, a
 * TimeHelper, a BaseSchedulerProvider and a Device. The factory only stores providers. On get() it
 * resolves every one of them in a fixed order and passes the values by position to
 * PersistenceModule.provideLogRepository. Several of these types are produced by other factories
 * in this package, so one get() can run a chain of module methods. A null repository is rejected
 * with a NullPointerException.
 */
package io.vallelin.xlog.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.config.RemoteConfig;
import io.vallelin.xlog.data.Device;
import io.vallelin.xlog.data.LogRepository;
import io.vallelin.xlog.network.LogRemoteSource;
import io.vallelin.xlog.network.exception.ObjectEncoder;
import io.vallelin.xlog.persistence.exceptionlog.ExceptionLogDao;
import io.vallelin.xlog.persistence.log.LogDao;
import io.vallelin.xlog.scheduler.BaseSchedulerProvider;
import io.vallelin.xlog.utils.ExceptionHelper;
import io.vallelin.xlog.utils.TimeHelper;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PersistenceModule_ProvideLogRepositoryFactory implements Factory<LogRepository> {
  private final PersistenceModule module;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ObjectEncoder> exceptionsEncoderProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ExceptionLogDao> exceptionLogDaoProvider;

  private final Provider<LogDao> logDaoProvider;

  // Provides the ExecutorService that is handed on to the repository; this factory never submits
  // work to it.
  private final Provider<ExecutorService> executorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LogRemoteSource> logRemoteSourceProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  // Despite its name, this field holds a Provider of BaseSchedulerProvider. Calling get() on it
  // yields that scheduler source, which is passed on unchanged.
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Device> deviceProvider;

  // All eleven provider types are distinct, so the compiler rejects a swapped argument. If a
  // second parameter of an existing type were added, order would no longer be checked.
  public PersistenceModule_ProvideLogRepositoryFactory(PersistenceModule module,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ObjectEncoder> exceptionsEncoderProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ExceptionLogDao> exceptionLogDaoProvider, Provider<LogDao> logDaoProvider,
      Provider<ExecutorService> executorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogRemoteSource> logRemoteSourceProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<BaseSchedulerProvider> schedulerProvider, Provider<Device> deviceProvider) {
    this.module = module;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.exceptionsEncoderProvider = exceptionsEncoderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.exceptionLogDaoProvider = exceptionLogDaoProvider;
    this.logDaoProvider = logDaoProvider;
    this.executorProvider = executorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.logRemoteSourceProvider = logRemoteSourceProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public LogRepository get() {
    // Passes the stored providers, not their values, so resolution happens in provideInstance and
    // is repeated on every get().
    return provideInstance(module, exceptionHelperProvider, exceptionsEncoderProvider, remoteConfigProvider, exceptionLogDaoProvider, logDaoProvider, executorProvider, sharedPreferencesProvider, logRemoteSourceProvider, timeHelperProvider, schedulerProvider, deviceProvider);
  }

  public static LogRepository provideInstance(PersistenceModule module,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ObjectEncoder> exceptionsEncoderProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ExceptionLogDao> exceptionLogDaoProvider, Provider<LogDao> logDaoProvider,
      Provider<ExecutorService> executorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogRemoteSource> logRemoteSourceProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<BaseSchedulerProvider> schedulerProvider, Provider<Device> deviceProvider) {
    // Providers are resolved left to right, from exceptionHelper to device. If one throws, the
    // later ones are not called and the module method is not reached. For example, a failure in
    // logDaoProvider leaves the executor, preferences, remote source, time helper, scheduler and
    // device unresolved.
    return proxyProvideLogRepository(module, exceptionHelperProvider.get(), exceptionsEncoderProvider.get(), remoteConfigProvider.get(), exceptionLogDaoProvider.get(), logDaoProvider.get(), executorProvider.get(), sharedPreferencesProvider.get(), logRemoteSourceProvider.get(), timeHelperProvider.get(), schedulerProvider.get(), deviceProvider.get());
  }

  public static PersistenceModule_ProvideLogRepositoryFactory create(PersistenceModule module,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ObjectEncoder> exceptionsEncoderProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ExceptionLogDao> exceptionLogDaoProvider, Provider<LogDao> logDaoProvider,
      Provider<ExecutorService> executorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogRemoteSource> logRemoteSourceProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<BaseSchedulerProvider> schedulerProvider, Provider<Device> deviceProvider) {
    return new PersistenceModule_ProvideLogRepositoryFactory(module, exceptionHelperProvider, exceptionsEncoderProvider, remoteConfigProvider, exceptionLogDaoProvider, logDaoProvider, executorProvider, sharedPreferencesProvider, logRemoteSourceProvider, timeHelperProvider, schedulerProvider, deviceProvider);
  }

  // Static form that takes the eleven resolved values directly, so a caller holding them can build
  // the repository without providers.
  public static LogRepository proxyProvideLogRepository(PersistenceModule instance,
      ExceptionHelper exceptionHelper, ObjectEncoder exceptionsEncoder, RemoteConfig remoteConfig,
      ExceptionLogDao exceptionLogDao, LogDao logDao, ExecutorService executor,
      SharedPreferences sharedPreferences, LogRemoteSource logRemoteSource,
      TimeHelper timeHelper, BaseSchedulerProvider schedulerProvider, Device device) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never hands null to its callers.
    return Preconditions.checkNotNull(instance.provideLogRepository(exceptionHelper, exceptionsEncoder, remoteConfig, exceptionLogDao, logDao, executor, sharedPreferences, logRemoteSource, timeHelper, schedulerProvider, device), "Cannot return null from a non-@Nullable @Provides method");
  }
}
