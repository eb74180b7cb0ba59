package p.haeg.ads

/** Hears how a request of the engine to its servers ended: its status, the raw answer (or error text), the parsed answer. */
fun interface RequestCallback<T> {
    fun onResult(status: ResultStatus, response: String?, data: T?)
}
