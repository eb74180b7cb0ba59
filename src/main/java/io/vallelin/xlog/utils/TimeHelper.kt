/*
 * Puts clock reads and seconds-to-millis conversion behind overridable methods.
 */
package io.vallelin.xlog.utils

import java.util.Date
import java.util.concurrent.TimeUnit

open class TimeHelper {

  open fun getCurrentTimeInMillis() = Date().time

  open fun convertSecondsToMillis(seconds: Long) = TimeUnit.SECONDS.toMillis(seconds)
}
