package p.haeg.ads

/** The rewarded handler names its bus listener EventSubscription: an [EventListener2]. */
class EventSubscription<T>(event: EventType2, listener: ((T?) -> Unit)?) : EventListener2<T>(event, listener)
