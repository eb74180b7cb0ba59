package p.haeg.ads

/** A listener for one event of the [EventBus]; [release] drops the function. */
open class EventListener2<T>(private val event: EventType2, private var listener: ((T?) -> Unit)?) {

    fun event(): EventType2 = event

    fun listener(): ((T?) -> Unit)? = listener

    fun release() {
        listener = null
    }
}
