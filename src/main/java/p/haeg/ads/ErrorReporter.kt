package p.haeg.ads

/** Reports the engine's own exceptions as [AdEventType.SDK_EXCEPTION] events. */
object ErrorReporter {

    @JvmStatic
    fun report(throwable: Throwable?) {
        throwable ?: return
        report(throwable, "exception", AdEventType.SDK_EXCEPTION, "exception", null)
    }

    @JvmStatic
    fun reportException(exception: Exception) = report(exception)

    @JvmStatic
    fun log(throwable: Throwable?) = report(throwable)

    fun report(throwable: Throwable?, key: String, eventType: AdEventType, field: String, extra: String?) {
        Logger.log(throwable)
        AdEventReporter.report(eventType, "$key $field: ${throwable?.message.orEmpty()}${extra?.let { " $it" } ?: ""}")
    }
}

/** Reports this exception of the engine. */
fun Throwable.report() = ErrorReporter.report(this)

/** Reports an exception of the engine's JSON and player helpers. */
fun reportException(exception: Exception) = ErrorReporter.reportException(exception)
