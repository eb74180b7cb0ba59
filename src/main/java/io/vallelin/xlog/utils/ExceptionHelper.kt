package io.vallelin.xlog.utils

import android.util.Log

/**
 * A throwable's stack trace as stored and sent (held by no source file, written from
 * LogRepository and LibraryModule).
 */
open class ExceptionHelper {

    open fun getStackTrace(throwable: Throwable): String = Log.getStackTraceString(throwable)
}
