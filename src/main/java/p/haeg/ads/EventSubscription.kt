package p.haeg.ads

/** The rewarded handler names its bus listener EventSubscription: an [EventBusListener]. */
class EventSubscription<T>(event: EventType, listener: ((T?) -> Unit)?) : EventBusListener<T>(event, listener)
