package p.haeg.ads

import android.util.Log

/** The engine's error log. */
object Logger2 {
    @JvmStatic
    fun log(throwable: Throwable?) {
        Log.w("MibeFen", throwable?.message, throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable?) = log(throwable)

    @JvmStatic
    fun logError(throwable: Throwable?) = log(throwable)

    @JvmStatic
    fun e(throwable: Throwable?) = log(throwable)
}
