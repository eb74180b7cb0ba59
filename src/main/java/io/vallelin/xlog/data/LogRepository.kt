/*
 * Buffers app log lines and exception reports in local DAOs and uploads them in batches through
 * logRemoteSource. log() prints to logcat and, when remote logging is on and the priority is high
 * enough, persists the line on the executor. Each log insert triggers a flush that uploads up to
 * logBatchMax rows once at least logBatchMin are waiting, and deletes those rows only after a
 * successful response. Exceptions are matched by a "class:message" key, so a repeat updates the
 * stored row's count instead of adding a row. Exception flushing runs per fatal/uncaught group,
 * and each group has its own last-flush time in SharedPreferences and its own in-flight guard.
 */
package io.vallelin.xlog.data

import android.content.SharedPreferences
import android.util.Log
import io.vallelin.xlog.config.RemoteConfig
import io.vallelin.xlog.network.LogDataSource
import io.vallelin.xlog.network.exception.ObjectEncoder
import io.vallelin.xlog.persistence.exceptionlog.ExceptionLogDao
import io.vallelin.xlog.persistence.log.LogDao
import io.vallelin.xlog.scheduler.BaseSchedulerProvider
import io.vallelin.xlog.utils.ExceptionHelper
import io.vallelin.xlog.utils.TimeHelper
import io.vallelin.xlog.utils.tryCatchISEAndSQLE
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

open class LogRepository constructor(

    private val exceptionHelper: ExceptionHelper,
    val objectEncoder: ObjectEncoder,
    val remoteConfig: RemoteConfig,
    val exceptionDao: ExceptionLogDao,
    val logDao: LogDao,
    private val executor: ExecutorService,
    private val sharedPreferences: SharedPreferences,
    val logRemoteSource: LogDataSource,
    private val timeHelper: TimeHelper,
    internal val schedulerProvider: BaseSchedulerProvider,
    private val device: Device
) {

    internal val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Allows one log upload at a time: flushLogsIfNecessary sets it with compareAndSet, and
     * doFinally in pushLogs clears it after success or error.
     */
    private val logsSending = AtomicBoolean(false)

    /**
     * Holds the keys of exception groups with an upload in flight; it is synchronized because adds
     * and removes happen on different threads.
     */
    private val exceptionsSending: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    /**
     * printLn runs on every call; only persistence depends on remote config. With logLevel 5, a
     * priority 4 line is printed but not stored.
     */
    @JvmOverloads
    fun log(priority: Int, tag: String, message: String, throwable: Throwable? = null) {
        printLn(priority, tag, message)
        if (remoteConfig.configSettings.remoteLogEnabled &&
            priority >= remoteConfig.configSettings.logLevel) {
            // Persisting on the executor keeps database work off the caller's thread.
            executor.execute {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                persistLog(priority, tag, message, throwable)
            }
        }
    }

    fun persistLog(priority: Int, tag: String?, message: String, throwable: Throwable? = null) {
        // With no throwable, the stack-trace field is stored as an empty string.
        val logBody = LogBody(
            0, priority, tag, message, timeHelper.getCurrentTimeInMillis(),
            remoteConfig.configSettings.install_id,
            if (throwable == null) "" else exceptionHelper.getStackTrace(throwable))

        tryCatchISEAndSQLE<Unit> {
            logDao.insertLog(logBody)
        }

        // Every stored line triggers a batch check, so an upload starts as soon as enough rows
        // pile up.
        flushLogsIfNecessary()
    }

    /**
     * Example: with logBatchMin 10 and 7 stored rows nothing is sent, and the next insert checks
     * again. Query errors are dropped by the empty error handler.
     */
    fun flushLogsIfNecessary() {
        tryCatchISEAndSQLE<Unit> {
            disposables.add(
                logDao.getLogs(remoteConfig.configSettings.logBatchMax)
                    .observeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            if (it.size >= remoteConfig.configSettings.logBatchMin &&
                                logsSending.compareAndSet(false, true)) {
                                pushLogs(it)
                            }
                    }, { })
            )
        }
    }

    /**
     * Only the rows that were sent are deleted, so rows inserted during the upload wait for a
     * later batch. After a failure, all rows remain and go out in a later flush.
     */
    fun pushLogs(logBodies: List<LogBody>) {
        disposables.add(logRemoteSource.sendLogs(
            objectEncoder.encode(logBodies))
            .doFinally { logsSending.set(false) }
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                if (it.isSuccessful) {
                    tryCatchISEAndSQLE<Unit> {
                        logDao.deleteLogs(logBodies)
                    }
                }
            }, { }))
    }

    /**
     * A null message is printed as an empty string.
     */
    open fun printLn(priority: Int, tag: String?, msg: String?) {
        if (remoteConfig.configSettings.logcatEnabled) {
            Log.println(priority, tag, msg.orEmpty())
        }
    }

    open fun endFailedTransaction(exception: Throwable, fatal: Boolean, uncaught: Boolean) {

        executor.execute {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
            // Example: with saveUncaughtXLogs true and saveCaughtXLogs false, a caught exception
            // is neither stored nor counted.
            if ((remoteConfig.configSettings.saveUncaughtXLogs && uncaught) ||
                (remoteConfig.configSettings.saveCaughtXLogs && !uncaught)) {
                getException(exception).let {
                    if (it != null) {
                        updateExceptionInfoCount(it, timeHelper.getCurrentTimeInMillis())
                    } else {
                        saveException(exception, fatal, uncaught)
                    }
                }
            }
        }
    }

    fun saveException(exception: Throwable, isFatal: Boolean, isUncaught: Boolean) {
        val exceptionLog = mapToExceptionLog(exception, isFatal, isUncaught)
        tryCatchISEAndSQLE<Unit> {
            exceptionDao.insert(exceptionLog)
        }

        flushExceptionsIfReady()
    }

    fun updateExceptionInfoCount(exceptionLog: ExceptionLog, lastUpdatedTime: Long) {
        // The incremented copy is written with the same insert call that new rows use.
        val updatedException = exceptionLog.copyAndIncrement(lastUpdatedTime)
        tryCatchISEAndSQLE<Unit> {
            exceptionDao.insert(updatedException)
        }

        flushExceptionsIfReady()
    }

    @Synchronized
    fun flushExceptionsIfReady() {

        flushExceptionsIfReady(false, true)
        flushExceptionsIfReady(false, false)
        flushExceptionsIfReady(true, false)
        flushExceptionsIfReady(true, true)
    }

    @Synchronized
    fun flushExceptionsIfReady(fatal: Boolean, uncaught: Boolean) {
        var exceptionsFatalAndUncaught: List<ExceptionLog> = listOf()

        tryCatchISEAndSQLE<Unit>{
            exceptionsFatalAndUncaught =
                exceptionDao.getExceptionLogs(
                    remoteConfig.configSettings.batchMax, fatal, uncaught)
        }

        val lastTimeSaved = sharedPreferences.getLong(
            getKeyLastTimeSaved(fatal, uncaught), 0L)

        if (exceptionsFatalAndUncaught.isNotEmpty() &&
            isTimeToFlush(lastTimeSaved, exceptionsFatalAndUncaught.size,
                remoteConfig.configSettings.batchMin,
                remoteConfig.configSettings.flushInterval)) {
            pushPacketAndExceptions(exceptionsFatalAndUncaught, fatal, uncaught)
        }

        if (lastTimeSaved == 0L) {
            //save last time exceptions were flushed here
            saveCurrentFlushTime(fatal, uncaught)
        }
    }

    /**
     * Example: fatal true and uncaught false give "key:last_savedtruefalse". The same string also
     * serves as the in-flight key.
     */
    fun getKeyLastTimeSaved(isFatal: Boolean, isUncaught: Boolean) = "key:last_saved$isFatal$isUncaught"

    fun pushPacketAndExceptions(
        exceptions: List<ExceptionLog>,
        isFatal: Boolean,
        isUncaught: Boolean
    ) {
        // When sendXLogsWithBatchSize is false, nothing is sent and the rows stay stored.
        if (remoteConfig.configSettings.sendXLogsWithBatchSize) {

            val encodedExceptions = objectEncoder.encode(exceptions)
            // The request is created before the in-flight check, but it only runs if the
            // subscription below is made.
            val remoteLogging = logRemoteSource.sendExceptions(encodedExceptions)
            val sendingKey = getKeyLastTimeSaved(isFatal, isUncaught)
            // A group with a send still in flight is skipped; its rows go out once that send ends.
            if (!exceptionsSending.add(sendingKey)) return

            disposables.add(remoteLogging
                .doFinally { exceptionsSending.remove(sendingKey) }
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        if (it.isSuccessful) {
                            tryCatchISEAndSQLE<Unit> {
                                exceptionDao.deleteExceptionLogs(exceptions)
                            }
                            // The flush time is renewed only after success, so after a failed send
                            // the interval test still passes and the next check retries.
                            saveCurrentFlushTime(isFatal, isUncaught)
                        }
                    },
                    { }
                )
            )
        }
    }

    /**
     * Blocks the caller until a response arrives. It returns null on success and otherwise a
     * Throwable, and it neither deletes rows nor updates flush times.
     */
    fun sendExceptionsLogsForcibly(exceptions: List<ExceptionLog>,
                           subscribeOn: Scheduler = Schedulers.newThread(),
                           observerOn: Scheduler = Schedulers.newThread()
    ): Throwable? {

        val encodedExceptions = objectEncoder.encode(exceptions)

        try {
            val remoteLogging = logRemoteSource.sendExceptions(encodedExceptions)
            val marker = remoteLogging
                .subscribeOn(subscribeOn)
                .observeOn(observerOn)
                .blockingGet()

            if (marker.isSuccessful) {
                return null
            } else {
                // The message includes the server's error body when there is one.
                return Throwable("Failed: ${marker.errorBody()?.string()}")
            }
        } catch(e: Throwable) {
            return e
        }
    }

    fun getException(exception: Throwable): ExceptionLog? {
        var exceptionLog: ExceptionLog? = null
        tryCatchISEAndSQLE<Unit> {
            exceptionLog = exceptionDao.getExceptionLog(
                constructErrorStringFromThrowable(exception))
        }

        return exceptionLog
    }

    @JvmOverloads
    fun saveCurrentFlushTime(
        isFatal: Boolean,
        isUncaught: Boolean,
        keyLastTimeSaved: String = getKeyLastTimeSaved(isFatal, isUncaught)
    ) {

        sharedPreferences.edit()
            .putLong(keyLastTimeSaved, timeHelper.getCurrentTimeInMillis())
            .apply()
    }

    /**
     * Example: flushInterval 60 with lastTimeSaved 100 000 ms ago is due even if size is below
     * batchMin; size reaching batchMin is due at any time. A zero lastTimeSaved is never due.
     */
    fun isTimeToFlush(lastTimeSaved: Long, size: Int, batchMin: Int, flushInterval: Long) =
        lastTimeSaved != 0L &&
        (timeHelper.getCurrentTimeInMillis() - lastTimeSaved >=
            timeHelper.convertSecondsToMillis(flushInterval) ||
            size >= batchMin)

    /**
     * A new row starts with a count of 1, and its first and last times both come from the current
     * clock.
     */
    fun mapToExceptionLog(throwable: Throwable, isFatal: Boolean, isUncaught: Boolean) =
        ExceptionLog(
            constructErrorStringFromThrowable(throwable), isFatal, isUncaught,
            remoteConfig.configSettings.sdkVersion, device.model, device.manufacturer,
            timeHelper.getCurrentTimeInMillis(),
            1,
            timeHelper.getCurrentTimeInMillis(),
            throwable.stackTrace.first().className,
            throwable.stackTrace.first().lineNumber,
            remoteConfig.appVersion ?: "",
            device.os,
            exceptionHelper.getStackTrace(throwable),
            remoteConfig.configSettings.install_id
        )

    /**
     * Exceptions with the same top-frame class and message share one key, so they map to one
     * stored row even when they come from different lines.
     */
    fun constructErrorStringFromThrowable(throwable: Throwable) =
        "${throwable.stackTrace.first().className}:${throwable.localizedMessage}"
}
