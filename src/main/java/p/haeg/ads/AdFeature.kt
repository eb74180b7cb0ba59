package p.haeg.ads

/**
 * One feature of an ad (LTV, player, format, click threshold, impression): it lists the events it
 * listens to in [eventsData], which [AdFeatureManager] subscribes to the ad's bus, turns an event
 * into an action through [prepareAction] and reports its end once through [finish].
 */
abstract class AdFeature {

    val eventsData: MutableList<EventBusListener<*>> = mutableListOf()

    private var onDoneCallback: OnDoneCallback? = null

    open fun create(onDoneCallback: OnDoneCallback): AdFeature? {
        this.onDoneCallback = onDoneCallback
        return this
    }

    abstract fun fillEventsData()

    /** A filtered ad ends the feature: it listens to the filter data of the ad. */
    open fun monitorFilters() {
        eventsData.add(EventBusListener(EventType.ON_AD_FILTER_DATA_EXTRACTED, ::onAdFilterDataExtracted))
    }

    open fun onAdFilterDataExtracted(data: AdFilterData?) {
        if (data?.isValid() == true) {
            stop()
        }
    }

    abstract fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?)

    fun performAction(data: Any? = null, onResult: ((Any?) -> Unit)? = null) {
        prepareAction(data, onResult)
    }

    abstract fun releaseResources()

    open fun stop() {
        releaseResources()
    }

    /** Tells the manager once that this feature is done. */
    fun finish() {
        val callback = onDoneCallback ?: return
        onDoneCallback = null
        callback()
    }
}
