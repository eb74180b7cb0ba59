package io.vallelin.xlog.di.module

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.vallelin.xlog.config.RemoteConfig
import io.vallelin.xlog.data.Device
import io.vallelin.xlog.data.LogRepository
import io.vallelin.xlog.network.LogRemoteSource
import io.vallelin.xlog.network.exception.ObjectEncoder
import io.vallelin.xlog.persistence.XLogDb
import io.vallelin.xlog.persistence.exceptionlog.ExceptionLogDao
import io.vallelin.xlog.persistence.log.LogDao
import io.vallelin.xlog.scheduler.BaseSchedulerProvider
import io.vallelin.xlog.utils.ExceptionHelper
import io.vallelin.xlog.utils.TimeHelper
import java.util.concurrent.ExecutorService

/**
 * xlog's storage (held by no source file, written from its factories and the library
 * component): its Room database of exception logs and log lines, their DAOs, the encoder of what
 * is sent, and the log repository over them.
 */
@Module
class PersistenceModule {

    @Provides
    fun provideDatabase(context: Context): XLogDb =
        Room.databaseBuilder(context.applicationContext, XLogDb::class.java, "xlog.db").build()

    @Provides
    fun provideExceptionLogDao(db: XLogDb): ExceptionLogDao = db.exceptionLogDao()

    @Provides
    fun provideLogDao(db: XLogDb): LogDao = db.logDao()

    @Provides
    fun provideExceptionsEncoder(gson: Gson): ObjectEncoder = ObjectEncoder(gson)

    @Provides
    fun provideLogRepository(exceptionHelper: ExceptionHelper,
                             exceptionsEncoder: ObjectEncoder,
                             remoteConfig: RemoteConfig,
                             exceptionLogDao: ExceptionLogDao,
                             logDao: LogDao,
                             executor: ExecutorService,
                             sharedPreferences: SharedPreferences,
                             logRemoteSource: LogRemoteSource,
                             timeHelper: TimeHelper,
                             schedulerProvider: BaseSchedulerProvider,
                             device: Device): LogRepository =
        LogRepository(exceptionHelper, exceptionsEncoder, remoteConfig, exceptionLogDao, logDao, executor,
            sharedPreferences, logRemoteSource, timeHelper, schedulerProvider, device)
}
