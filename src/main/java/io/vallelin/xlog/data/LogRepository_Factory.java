/*
 * Creates LogRepository objects from eleven collaborators, each held behind a javax.inject
 * provider: exception and encoding helpers, remote configuration, the exception and log DAOs, an
 * executor, shared preferences, the remote log source, time and scheduler helpers and the device
 * description. The constructor only stores the providers, and nothing is fetched until get(),
 * which forwards them to the static provideInstance. provideInstance resolves every provider on
 * each call, so each get() yields a new LogRepository and asks each provider for a value again.
 * create and newLogRepository offer the same construction, one with providers and one with
 * resolved values.
 */
package io.vallelin.xlog.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import io.vallelin.xlog.config.RemoteConfig;
import io.vallelin.xlog.network.LogDataSource;
import io.vallelin.xlog.network.exception.ObjectEncoder;
import io.vallelin.xlog.persistence.exceptionlog.ExceptionLogDao;
import io.vallelin.xlog.persistence.log.LogDao;
import io.vallelin.xlog.scheduler.BaseSchedulerProvider;
import io.vallelin.xlog.utils.ExceptionHelper;
import io.vallelin.xlog.utils.TimeHelper;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LogRepository_Factory implements Factory<LogRepository> {
  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ObjectEncoder> objectEncoderProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ExceptionLogDao> exceptionDaoProvider;

  private final Provider<LogDao> logDaoProvider;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LogDataSource> logRemoteSourceProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Holds a provider of the scheduler abstraction, not a scheduler itself; in newLogRepository the
   * parameter of the same name is the BaseSchedulerProvider value.
   */
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Providers come in the same order as the LogRepository constructor takes its values, which lets
   * provideInstance pass them through position by position.
   */
  public LogRepository_Factory(Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ObjectEncoder> objectEncoderProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<ExceptionLogDao> exceptionDaoProvider, Provider<LogDao> logDaoProvider,
      Provider<ExecutorService> executorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogDataSource> logRemoteSourceProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<BaseSchedulerProvider> schedulerProvider, Provider<Device> deviceProvider) {
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.objectEncoderProvider = objectEncoderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.exceptionDaoProvider = exceptionDaoProvider;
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
    // Nothing is cached here: repeated calls build separate repositories, so any sharing of one
    // instance has to come from whoever wraps this factory.
    return provideInstance(exceptionHelperProvider, objectEncoderProvider, remoteConfigProvider, exceptionDaoProvider, logDaoProvider, executorProvider, sharedPreferencesProvider, logRemoteSourceProvider, timeHelperProvider, schedulerProvider, deviceProvider);
  }

  public static LogRepository provideInstance(
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ObjectEncoder> objectEncoderProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<ExceptionLogDao> exceptionDaoProvider, Provider<LogDao> logDaoProvider,
      Provider<ExecutorService> executorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogDataSource> logRemoteSourceProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<BaseSchedulerProvider> schedulerProvider, Provider<Device> deviceProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in order from
    // exceptionHelperProvider to deviceProvider; if one throws, the later ones are never asked and
    // no repository is built.
    return new LogRepository(exceptionHelperProvider.get(), objectEncoderProvider.get(), remoteConfigProvider.get(), exceptionDaoProvider.get(), logDaoProvider.get(), executorProvider.get(), sharedPreferencesProvider.get(), logRemoteSourceProvider.get(), timeHelperProvider.get(), schedulerProvider.get(), deviceProvider.get());
  }

  /**
   * Only wraps the providers; none of them is asked for a value until get() is called on the
   * result.
   */
  public static LogRepository_Factory create(Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ObjectEncoder> objectEncoderProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<ExceptionLogDao> exceptionDaoProvider, Provider<LogDao> logDaoProvider,
      Provider<ExecutorService> executorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogDataSource> logRemoteSourceProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<BaseSchedulerProvider> schedulerProvider, Provider<Device> deviceProvider) {
    return new LogRepository_Factory(exceptionHelperProvider, objectEncoderProvider, remoteConfigProvider, exceptionDaoProvider, logDaoProvider, executorProvider, sharedPreferencesProvider, logRemoteSourceProvider, timeHelperProvider, schedulerProvider, deviceProvider);
  }

  /**
   * Builds directly from already resolved values, for callers that hold the objects themselves
   * rather than providers.
   */
  public static LogRepository newLogRepository(ExceptionHelper exceptionHelper,
      ObjectEncoder objectEncoder, RemoteConfig remoteConfig, ExceptionLogDao exceptionDao,
      LogDao logDao, ExecutorService executor, SharedPreferences sharedPreferences,
      LogDataSource logRemoteSource, TimeHelper timeHelper, BaseSchedulerProvider schedulerProvider,
      Device device) {
    return new LogRepository(exceptionHelper, objectEncoder, remoteConfig, exceptionDao, logDao, executor, sharedPreferences, logRemoteSource, timeHelper, schedulerProvider, device);
  }
}
