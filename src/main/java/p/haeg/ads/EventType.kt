package p.haeg.ads

/** The callers that name the bus's events EventType mean [EventType2]. */
typealias EventType = EventType2

/** RevenueTracker names the bus's events EVENTTYPE: [EventType2]. */
typealias EVENTTYPE = EventType2
