package p.haeg.ads

/**
 * The engine's reports about itself. Its report server has no stand-in here: a report goes to the
 * log, for the kinds the config enables (all of them while no config says otherwise).
 */
object AdEventReporter {

    private val disabled = HashSet<AdEventType>()

    fun isEnabled(eventType: AdEventType): Boolean = eventType !in disabled

    fun report(eventType: AdEventType, data: String?, adRequestParams: AdRequestParams? = null) {
        if (!isEnabled(eventType)) return
        Logger.info("report $eventType: ${data.orEmpty()}" + (adRequestParams?.let { " (${it.adFormat})" } ?: ""))
    }

    fun reportMessage(eventType: AdEventType, message: String?) = report(eventType, message)
}
