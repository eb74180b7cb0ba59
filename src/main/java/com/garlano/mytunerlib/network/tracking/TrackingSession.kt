package com.garlano.mytunerlib.network.tracking

import com.garlano.mytunerlib.callbacks.TimedState

/** A stored tracking session; a sync request leaves it out. */
abstract class TrackingSession : TimedState()
