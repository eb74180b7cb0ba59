/*
 * Supplies the library's shared objects to Dagger: helpers, remote config, the crash manager,
 * preferences, device details, schedulers, HTTP logging interceptors and the remote log source. No
 * method is scoped, so Dagger calls it again for every injection and each consumer gets its own
 * Gson, executor or interceptor.
 */
package io.vallelin.xlog.di.module

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.vallelin.xlog.CrashManager
import io.vallelin.xlog.config.RemoteConfig
import io.vallelin.xlog.data.ConfigSettings
import io.vallelin.xlog.data.Device
import io.vallelin.xlog.data.LogRepository
import io.vallelin.xlog.di.annotation.Body
import io.vallelin.xlog.di.annotation.Header
import io.vallelin.xlog.network.GzipRequestInterceptor
import io.vallelin.xlog.network.LogRemoteSource
import io.vallelin.xlog.network.exception.ExceptionApi
import io.vallelin.xlog.network.log.LogApi
import io.vallelin.xlog.scheduler.BaseSchedulerProvider
import io.vallelin.xlog.scheduler.SchedulerProvider
import io.vallelin.xlog.utils.ExceptionHelper
import io.vallelin.xlog.utils.TimeHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.logging.HttpLoggingInterceptor

@Module
class LibraryModule {

    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    fun provideTimeHelper(): TimeHelper {
        return TimeHelper()
    }

    @Provides
    fun provideExceptionHelper(): ExceptionHelper {
        return ExceptionHelper()
    }

    @Provides
    fun provideRemoteConfig(context: Context, configSettings: ConfigSettings): RemoteConfig {
        return RemoteConfig(context, configSettings)
    }

    /**
     * Captures the default handler installed at the moment a CrashManager is built, which may be
     * null; a handler set later is not seen by that instance.
     */
    @Provides
    fun provideDefaultUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler? {
        return Thread.getDefaultUncaughtExceptionHandler()
    }

    @Provides
    fun provideCrashManager(handler: Thread.UncaughtExceptionHandler?, remoteConfig: RemoteConfig, logRepository: LogRepository): CrashManager {
        return CrashManager(logRepository, remoteConfig, handler)
    }

    /**
     * Tasks run one at a time in submission order only within the executor a given consumer
     * received, since each injection creates a new one.
     */
    @Provides
    fun provideSingleExecutor(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }

    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("key:xlog_preferences", Context.MODE_PRIVATE)
    }

    @Provides
    fun provideDevice(): Device {
        // RELEASE arrives as a platform type, so the fallback covers a null value while the other
        // Build fields are passed as read.
        return Device(Build.VERSION.SDK_INT, Build.DEVICE, Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE ?: "None Available")
    }

    @Provides
    fun provideSchedulerProvider(): BaseSchedulerProvider {
        return SchedulerProvider()
    }

    @Provides
    @Header
    fun provideHeaderInterceptor(): HttpLoggingInterceptor {
        val headerLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes this interceptor pass requests through without logging; the @Body one
        // below is set the same way.
        headerLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return headerLoggingInterceptor
    }

    @Provides
    @Body
    fun provideBodyInterceptor(): HttpLoggingInterceptor {
        val bodyLoggingInterceptor = HttpLoggingInterceptor()
        bodyLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return bodyLoggingInterceptor
    }

    @Provides
    fun provideGzipInterceptor(): GzipRequestInterceptor {
        return GzipRequestInterceptor()
    }

    @Provides
    fun provideLogRemoteSource(logApi: LogApi, exceptionApi: ExceptionApi): LogRemoteSource {
        // Arguments are swapped to match the constructor, which takes the exception API first.
        return LogRemoteSource(exceptionApi, logApi)
    }

}
