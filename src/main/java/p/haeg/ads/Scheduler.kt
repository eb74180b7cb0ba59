package p.haeg.ads

import kotlinx.coroutines.CoroutineDispatcher

/** Starts the engine's scheduled work: sending the stored ad records. */
object Scheduler {
    fun start(dispatcher: CoroutineDispatcher) {
        TaskScheduler.startLoadLoop(dispatcher)
    }
}
