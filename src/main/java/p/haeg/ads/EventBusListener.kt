package p.haeg.ads

/** A listener for one event of the [EventBus]; [release] drops the function. */
open class EventBusListener<T>(private val event: EventType, private var listener: ((T?) -> Unit)?) {

    fun event(): EventType = event

    fun listener(): ((T?) -> Unit)? = listener

    fun release() {
        listener = null
    }
}
