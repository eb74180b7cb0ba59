package p.haeg.ads

/**
 * Sends the engine's events and record batches to its report server. No such server is known to
 * this app (none is configured), so a batch is logged and answered with a failure, which stops
 * the sending loop; events are logged.
 */
object AdEventDispatcher {

    fun post(request: AdBatch, callback: (ResultStatus, String?, Any?) -> Unit) {
        Logger.debug("no report server: ${request.adModels.size} ad records kept")
        callback(ResultStatus.FAILURE, "no report server", null)
    }

    fun dispatch(event: Any?) {
        Logger.debug("event ${event?.javaClass?.simpleName}")
    }
}
