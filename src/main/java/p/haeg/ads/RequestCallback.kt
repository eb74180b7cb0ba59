package p.haeg.ads

/**
 * Hears how a request of the engine to its servers ended: its status, the raw answer (or error
 * text), the parsed answer. `za` is its minified name, where other parts' dispatchers call it.
 */
fun interface RequestCallback<T> : za {
    fun onResult(status: ResultStatus, response: String?, data: T?)

    @Suppress("UNCHECKED_CAST")
    override fun a(status: ab, key: String, value: Any?) = onResult(status as ResultStatus, key, value as T?)
}
