package io.vallelin.xlog

import io.vallelin.xlog.config.RemoteConfig
import io.vallelin.xlog.data.LogRepository

/**
 * xlog's crash handler (held by no source file, written from LibraryModule, which makes it
 * from the default handler, the settings and the log repository): an uncaught exception is kept as
 * a fatal, uncaught exception log, then handed on to the handler that was there before.
 */
class CrashManager(
    val logRepository: LogRepository,
    val remoteConfig: RemoteConfig,
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        logRepository.endFailedTransaction(throwable, fatal = true, uncaught = true)
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
