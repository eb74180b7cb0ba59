package com.garlano.mytunerlib.events.stats.config

import com.garlano.mytunerlib.callbacks.TimedState

/** A stored statistics snapshot; a sync request leaves it out. */
abstract class StatsSnapshot : TimedState()
