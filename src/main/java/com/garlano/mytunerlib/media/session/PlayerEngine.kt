package com.garlano.mytunerlib.media.session

import com.garlano.mytunerlib.events.EventOrigin
import com.garlano.mytunerlib.events.model.TrackedEvent
import com.garlano.mytunerlib.playerstate.ScreenState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The player session's engine: the events it has seen, by kind, for the playback repository to
 * record, the screen the player is shown on and the current session's state.
 */
class PlayerEngine {
    /** The engine's latest state, as the repository's screen and event flows read it. */
    val snapshot = MutableStateFlow<Any?>(null)

    private val queries = EventQueries()
    private val sessions = Sessions()

    fun eventQueries(): EventQueries = queries

    fun sessions(): Sessions = sessions

    class EventQueries {
        val playback = PlaybackEvents()
        val browsing = EventLog()
        val navigation = EventLog()
        val library = EventLog()
        val screen = ScreenQueries()
        val session = EventLog()

        /** The session's events of [origin], oldest first. */
        fun loadEvents(origin: EventOrigin): List<TrackedEvent> = session.all().filter { it.origin == origin }
    }

    class PlaybackEvents {
        val events = EventLog()
    }

    /** The events of one kind in the order they came. */
    class EventLog {
        private val events = CopyOnWriteArrayList<TrackedEvent>()

        fun add(event: TrackedEvent) {
            events.add(event)
        }

        fun all(): List<TrackedEvent> = events.toList()

        fun latest(): TrackedEvent? = events.lastOrNull()

        fun latestFrom(origin: EventOrigin): TrackedEvent? = events.lastOrNull { it.origin == origin }

        suspend fun loadLatest(origin: EventOrigin): TrackedEvent? = latestFrom(origin)
    }

    class ScreenQueries {
        val snapshot = ScreenSnapshot()
    }

    class ScreenSnapshot {
        val screenState = MutableStateFlow<ScreenState?>(null)
    }

    inner class Sessions {
        val current = Session()
    }

    /** The current player session: its state is the latest snapshot the engine holds. */
    inner class Session {
        fun state(): Any? = snapshot.value
    }
}
