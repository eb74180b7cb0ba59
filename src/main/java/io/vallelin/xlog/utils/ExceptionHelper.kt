package io.vallelin.xlog.utils

import android.util.Log

/**
 * A throwable's stack trace as stored and sent (absent from the first commit, written from
 * LogRepository and LibraryModule).
 */
open class ExceptionHelper {

    open fun getStackTrace(throwable: Throwable): String = Log.getStackTraceString(throwable)
}
