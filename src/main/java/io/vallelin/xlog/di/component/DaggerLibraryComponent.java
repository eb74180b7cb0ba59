/*
 * Wires the library's object graph. The Builder collects a Context and ConfigSettings and fills in
 * default modules, then hands itself to the private constructor, which runs initialize to connect
 * every provider to the providers it depends on. initialize builds nothing; objects are created
 * lazily when inject(XLogger) first asks for the CrashManager and LogRepository. Providers wrapped
 * with DoubleCheck.provider keep the first value they produce, so one component shares a single
 * RemoteConfig, database, executor, repository and crash manager across all consumers. The bare
 * factory fields hand out a new value on every get().
 */
package io.vallelin.xlog.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.CrashManager;
import io.vallelin.xlog.XLogger;
import io.vallelin.xlog.XLogger_MembersInjector;
import io.vallelin.xlog.config.RemoteConfig;
import io.vallelin.xlog.data.ConfigSettings;
import io.vallelin.xlog.data.Device;
import io.vallelin.xlog.data.LogRepository;
import io.vallelin.xlog.di.module.ExceptionNetworkModule;
import io.vallelin.xlog.di.module.ExceptionNetworkModule_ProvideLogApiFactory;
import io.vallelin.xlog.di.module.ExceptionNetworkModule_ProvideOkhttpClientFactory;
import io.vallelin.xlog.di.module.ExceptionNetworkModule_ProvideRetrofitBuilderFactory;
import io.vallelin.xlog.di.module.LibraryModule;
import io.vallelin.xlog.di.module.LibraryModule_ProvideBodyInterceptorFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideCrashManagerFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideDefaultUncaughtExceptionHandlerFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideDeviceFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideExceptionHelperFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideGsonFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideGzipInterceptorFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideHeaderInterceptorFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideLogRemoteSourceFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideRemoteConfigFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideSchedulerProviderFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideSharedPreferencesFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideSingleExecutorFactory;
import io.vallelin.xlog.di.module.LibraryModule_ProvideTimeHelperFactory;
import io.vallelin.xlog.di.module.LogNetworkModule;
import io.vallelin.xlog.di.module.LogNetworkModule_ProvideLogApiFactory;
import io.vallelin.xlog.di.module.LogNetworkModule_ProvideOkhttpClientFactory;
import io.vallelin.xlog.di.module.LogNetworkModule_ProvideRetrofitBuilderFactory;
import io.vallelin.xlog.di.module.PersistenceModule;
import io.vallelin.xlog.di.module.PersistenceModule_ProvideDatabaseFactory;
import io.vallelin.xlog.di.module.PersistenceModule_ProvideExceptionLogDaoFactory;
import io.vallelin.xlog.di.module.PersistenceModule_ProvideExceptionsEncoderFactory;
import io.vallelin.xlog.di.module.PersistenceModule_ProvideLogDaoFactory;
import io.vallelin.xlog.di.module.PersistenceModule_ProvideLogRepositoryFactory;
import io.vallelin.xlog.network.GzipRequestInterceptor;
import io.vallelin.xlog.network.LogRemoteSource;
import io.vallelin.xlog.network.exception.ExceptionApi;
import io.vallelin.xlog.network.exception.ObjectEncoder;
import io.vallelin.xlog.network.log.LogApi;
import io.vallelin.xlog.persistence.XLogDb;
import io.vallelin.xlog.persistence.exceptionlog.ExceptionLogDao;
import io.vallelin.xlog.persistence.log.LogDao;
import io.vallelin.xlog.scheduler.BaseSchedulerProvider;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DaggerLibraryComponent implements LibraryComponent {
  private Provider<XLogDb> provideDatabaseProvider;

  private Provider<ObjectEncoder> provideExceptionsEncoderProvider;

  private Provider<Thread.UncaughtExceptionHandler> provideDefaultUncaughtExceptionHandlerProvider;

  private Provider<ExceptionLogDao> provideExceptionLogDaoProvider;

  /**
   * Fields typed as concrete factories rather than wrapped in DoubleCheck are unscoped: the header
   * and body interceptors, both OkHttp clients and Retrofit builders, the time and exception
   * helpers and Gson are produced again on each get().
   */
  private LibraryModule_ProvideHeaderInterceptorFactory provideHeaderInterceptorProvider;

  private LibraryModule_ProvideBodyInterceptorFactory provideBodyInterceptorProvider;

  private LogNetworkModule_ProvideOkhttpClientFactory provideOkhttpClientProvider;

  private LogNetworkModule_ProvideRetrofitBuilderFactory provideRetrofitBuilderProvider;

  private Provider<LogApi> provideLogApiProvider;

  private Provider<GzipRequestInterceptor> provideGzipInterceptorProvider;

  /**
   * The fields ending in 2 belong to the exception upload stack built from ExceptionNetworkModule,
   * parallel to the log stack above; provideLogApiProvider2 supplies an ExceptionApi despite its
   * name.
   */
  private ExceptionNetworkModule_ProvideOkhttpClientFactory provideOkhttpClientProvider2;

  private ExceptionNetworkModule_ProvideRetrofitBuilderFactory provideRetrofitBuilderProvider2;

  private Provider<ExceptionApi> provideLogApiProvider2;

  private Provider<LogRemoteSource> provideLogRemoteSourceProvider;

  private LibraryModule_ProvideTimeHelperFactory provideTimeHelperProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<Device> provideDeviceProvider;

  private Provider<LogRepository> provideLogRepositoryProvider;

  private Provider<RemoteConfig> provideRemoteConfigProvider;

  private Provider<Context> bindContextProvider;

  private Provider<ExecutorService> provideSingleExecutorProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<CrashManager> provideCrashManagerProvider;

  private Provider<LogDao> provideLogDaoProvider;

  private LibraryModule_ProvideExceptionHelperFactory provideExceptionHelperProvider;

  private LibraryModule_ProvideGsonFactory provideGsonProvider;

  private Provider<ConfigSettings> bindConfigSettingsProvider;

  /**
   * Private so that a component can only come from Builder.build, which has already checked that
   * the required bindings are present.
   */
  private DaggerLibraryComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call starts a new, empty Builder.
   */
  public static LibraryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Statements are ordered so each provider field is assigned before it is passed to another
   * factory's create. create receives the field's current value, so moving a line above the one
   * that assigns its dependency would hand that factory null. For example, bindContextProvider
   * must be set before RemoteConfig, the database, shared preferences and both Retrofit builders
   * are wired.
   */
  private void initialize(final Builder builder) {
    this.provideDefaultUncaughtExceptionHandlerProvider = DoubleCheck.provider(LibraryModule_ProvideDefaultUncaughtExceptionHandlerFactory.create(builder.libraryModule));
    this.bindContextProvider = InstanceFactory.create(builder.bindContext);
    this.bindConfigSettingsProvider = InstanceFactory.create(builder.bindConfigSettings);
    // RemoteConfig is memoized and fed to both OkHttp clients, both Retrofit builders, the
    // repository and the crash manager, so all of them receive the same configuration object.
    this.provideRemoteConfigProvider = DoubleCheck.provider(LibraryModule_ProvideRemoteConfigFactory.create(builder.libraryModule, bindContextProvider, bindConfigSettingsProvider));
    this.provideExceptionHelperProvider = LibraryModule_ProvideExceptionHelperFactory.create(builder.libraryModule);
    this.provideGsonProvider = LibraryModule_ProvideGsonFactory.create(builder.libraryModule);
    this.provideExceptionsEncoderProvider = DoubleCheck.provider(PersistenceModule_ProvideExceptionsEncoderFactory.create(builder.persistenceModule, provideGsonProvider));
    // One database instance backs both DAOs below, which is why it is memoized and assigned before
    // them.
    this.provideDatabaseProvider = DoubleCheck.provider(PersistenceModule_ProvideDatabaseFactory.create(builder.persistenceModule, bindContextProvider));
    this.provideExceptionLogDaoProvider = DoubleCheck.provider(PersistenceModule_ProvideExceptionLogDaoFactory.create(builder.persistenceModule, provideDatabaseProvider));
    this.provideLogDaoProvider = DoubleCheck.provider(PersistenceModule_ProvideLogDaoFactory.create(builder.persistenceModule, provideDatabaseProvider));
    this.provideSingleExecutorProvider = DoubleCheck.provider(LibraryModule_ProvideSingleExecutorFactory.create(builder.libraryModule));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(LibraryModule_ProvideSharedPreferencesFactory.create(builder.libraryModule, bindContextProvider));
    this.provideHeaderInterceptorProvider = LibraryModule_ProvideHeaderInterceptorFactory.create(builder.libraryModule);
    this.provideBodyInterceptorProvider = LibraryModule_ProvideBodyInterceptorFactory.create(builder.libraryModule);
    // The log client here and the exception client below share the same header and body
    // interceptor providers, but only the exception client also receives the gzip interceptor.
    this.provideOkhttpClientProvider = LogNetworkModule_ProvideOkhttpClientFactory.create(builder.logNetworkModule, provideHeaderInterceptorProvider, provideBodyInterceptorProvider, provideRemoteConfigProvider);
    this.provideRetrofitBuilderProvider = LogNetworkModule_ProvideRetrofitBuilderFactory.create(builder.logNetworkModule, bindContextProvider, provideRemoteConfigProvider);
    this.provideLogApiProvider = DoubleCheck.provider(LogNetworkModule_ProvideLogApiFactory.create(builder.logNetworkModule, provideOkhttpClientProvider, provideRetrofitBuilderProvider));
    this.provideGzipInterceptorProvider = DoubleCheck.provider(LibraryModule_ProvideGzipInterceptorFactory.create(builder.libraryModule));
    this.provideOkhttpClientProvider2 = ExceptionNetworkModule_ProvideOkhttpClientFactory.create(builder.exceptionNetworkModule, provideHeaderInterceptorProvider, provideBodyInterceptorProvider, provideRemoteConfigProvider, provideGzipInterceptorProvider);
    this.provideRetrofitBuilderProvider2 = ExceptionNetworkModule_ProvideRetrofitBuilderFactory.create(builder.exceptionNetworkModule, bindContextProvider, provideRemoteConfigProvider);
    this.provideLogApiProvider2 = DoubleCheck.provider(ExceptionNetworkModule_ProvideLogApiFactory.create(builder.exceptionNetworkModule, provideOkhttpClientProvider2, provideRetrofitBuilderProvider2));
    // Both API providers meet here, so the single memoized remote source receives both the LogApi
    // and the ExceptionApi provider.
    this.provideLogRemoteSourceProvider = DoubleCheck.provider(LibraryModule_ProvideLogRemoteSourceFactory.create(builder.libraryModule, provideLogApiProvider, provideLogApiProvider2));
    this.provideTimeHelperProvider = LibraryModule_ProvideTimeHelperFactory.create(builder.libraryModule);
    this.provideSchedulerProvider = DoubleCheck.provider(LibraryModule_ProvideSchedulerProviderFactory.create(builder.libraryModule));
    this.provideDeviceProvider = DoubleCheck.provider(LibraryModule_ProvideDeviceFactory.create(builder.libraryModule));
    // Assigned after all eleven of its dependencies and before the crash manager, which takes this
    // provider as an input.
    this.provideLogRepositoryProvider = DoubleCheck.provider(PersistenceModule_ProvideLogRepositoryFactory.create(builder.persistenceModule, provideExceptionHelperProvider, provideExceptionsEncoderProvider, provideRemoteConfigProvider, provideExceptionLogDaoProvider, provideLogDaoProvider, provideSingleExecutorProvider, provideSharedPreferencesProvider, provideLogRemoteSourceProvider, provideTimeHelperProvider, provideSchedulerProvider, provideDeviceProvider));
    // Comes last because it consumes the uncaught-exception-handler, RemoteConfig and repository
    // providers assigned above.
    this.provideCrashManagerProvider = DoubleCheck.provider(LibraryModule_ProvideCrashManagerFactory.create(builder.libraryModule, provideDefaultUncaughtExceptionHandlerProvider, provideRemoteConfigProvider, provideLogRepositoryProvider));
  }

  @Override
  public void inject(XLogger xLogger) {
    injectXLogger(xLogger);
  }

  private XLogger injectXLogger(XLogger instance) {
    // The first get() here constructs the CrashManager; later calls return the stored one.
    XLogger_MembersInjector.injectCrashManager(instance, provideCrashManagerProvider.get());
    // Returns the repository memoized in provideLogRepositoryProvider, the same instance this
    // provider hands to every other consumer within the component.
    XLogger_MembersInjector.injectLogRepository(instance, provideLogRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for one component; each build() call creates a separate component with its
   * own set of memoized objects.
   */
  static final class Builder implements LibraryComponent.Builder {
    /**
     * Nothing in this class assigns the four module fields outside build, so build always supplies
     * fresh default modules.
     */
    private LibraryModule libraryModule;

    private PersistenceModule persistenceModule;

    private LogNetworkModule logNetworkModule;

    private ExceptionNetworkModule exceptionNetworkModule;

    private Context bindContext;

    private ConfigSettings bindConfigSettings;

    private Builder() {
    }

    /**
     * Modules fall back to no-argument instances, while ConfigSettings and Context have no
     * default, and a missing one ends in IllegalStateException. ConfigSettings is checked first,
     * so if neither was bound the message names ConfigSettings.
     */
    @Override
    public LibraryComponent build() {
      if (libraryModule == null) {
        this.libraryModule = new LibraryModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (logNetworkModule == null) {
        this.logNetworkModule = new LogNetworkModule();
      }
      if (exceptionNetworkModule == null) {
        this.exceptionNetworkModule = new ExceptionNetworkModule();
      }
      if (bindConfigSettings == null) {
        throw new IllegalStateException(ConfigSettings.class.getCanonicalName() + " must be set");
      }
      if (bindContext == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerLibraryComponent(this);
    }

    @Override
    public Builder bindConfigSettings(ConfigSettings configSettings) {
      // Rejects null at once with a NullPointerException from Preconditions.checkNotNull; a second
      // call replaces the earlier value.
      this.bindConfigSettings = Preconditions.checkNotNull(configSettings);
      return this;
    }

    @Override
    public Builder bindContext(Context context) {
      // Same null rule as bindConfigSettings; the Context is kept as given and later wrapped by
      // InstanceFactory, so every consumer gets this very object.
      this.bindContext = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
