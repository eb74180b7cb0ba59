package p.haeg.ads

/** What an ad showed and did, as its adapter noted it (event name to time). */
class AdEventLog {
    private val events = LinkedHashMap<String, Long>()

    fun log(event: String) {
        synchronized(events) { events[event] = System.currentTimeMillis() }
    }

    fun events(): Map<String, Long> = synchronized(events) { LinkedHashMap(events) }
}
