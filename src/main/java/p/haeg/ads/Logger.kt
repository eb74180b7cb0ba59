package p.haeg.ads

import android.util.Log

/** The engine's log. */
object Logger {
    @JvmStatic
    fun debug(message: String?) {
        Log.d("MibeFen", message.orEmpty())
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i("MibeFen", message.orEmpty())
    }

    @JvmStatic
    fun warn(message: String?) {
        Log.w("MibeFen", message.orEmpty())
    }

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
