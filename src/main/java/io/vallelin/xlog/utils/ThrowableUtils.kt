/*
 * Runs an action, logging IllegalStateException and SQLiteException as warnings and rethrowing any
 * other throwable.
 */
package io.vallelin.xlog.utils

import android.database.sqlite.SQLiteException
import android.util.Log

/**
 * The action's result is discarded.
 */
internal fun <T> tryCatchISEAndSQLE(action: () -> T) {
  try {
    action()
  } catch (t: Throwable) {
    when (t) {
      is IllegalStateException, is SQLiteException ->
        Log.w("xlog", t)
      else -> throw t
    }
  }
}
