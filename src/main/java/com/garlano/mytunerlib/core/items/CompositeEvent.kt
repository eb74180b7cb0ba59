package com.garlano.mytunerlib.core.items

import com.garlano.mytunerlib.events.model.TrackedEvent

/** An event that carries another one with it; both are stored when it is recorded. */
interface CompositeEvent {
    val embedded: TrackedEvent?
}
