package com.garlano.mytunerlib.data.events.player

import kotlinx.coroutines.flow.i1
import kotlinx.coroutines.flow.j1

/**
 * The player screen's events: a PlayerEvent is emitted into events (androidx.compose.foundation.a,
 * kind 27), which its collectors read as they come.
 */
class PlayerEventBus {
    val events: i1<Any?> = j1.b(0, 0, 0)
}
