package p.haeg.ads

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A thread-safe event bus that allows components to communicate with each other
 * by posting and subscribing to events.
 * Listeners are stored in a thread-safe `ConcurrentHashMap`.
 */
class EventBus(private val scope: CoroutineScope) {
    private val listeners = ConcurrentHashMap<EventType, MutableSet<(Any?) -> Unit>>()
    private val pendingTasks = ConcurrentHashMap<EventType, MutableList<Job>>()
    private val mutex = Mutex()

    /**
     * Subscribes an [EventBusListener] to an event.
     * @param data The listener to subscribe.
     */
    fun subscribe(data: EventBusListener<*>?) {
        data?.let { d ->
            d.listener()?.let { l ->
                addListener(d.event(), l)
            }
        }
    }

    /**
     * Unsubscribes an [EventBusListener].
     * @param listener The listener to unsubscribe.
     */
    fun unsubscribe(listener: EventBusListener<*>?) {
        if (listener == null) return
        removeListener(listener.event(), listener.listener())
        listener.release()
    }

    /**
     * Subscribes a list of [EventBusListener]'s.
     * @param listeners The list of listeners to subscribe.
     */
    fun subscribeAll(listeners: List<EventBusListener<*>>) {
        listeners.forEach {
            subscribe(it)
        }
    }

    /**
     * Unsubscribes a list of [EventBusListener]'s.
     * @param listeners The list of listeners to unsubscribe.
     */
    fun unsubscribeAll(listeners: List<EventBusListener<*>>) {
        listeners.forEach {
            unsubscribe(it)
        }
    }

    /**
     * Adds a listener for a given event type.
     * Internal helper for subscription.
     */
    private fun <T> addListener(event: EventType, listener: (T?) -> Unit) {
        // Blocks the calling thread until the mutex is free.
        runBlocking {
            mutex.withLock {
                @Suppress("UNCHECKED_CAST")
                val safeListener = SafeRunner.runOrNull { listener as (Any?) -> Unit }
                if (safeListener != null) {
                    listeners
                        .getOrPut(event) { ConcurrentHashMap.newKeySet() }
                        .add(safeListener)
                }
            }
        }
    }

    /**
     * Removes a listener from a given event type.
     * Internal helper for unsubscription.
     */
    private fun <T> removeListener(event: EventType, listener: ((T?) -> Unit)?) {
        // Removal matches by equality of the function object, so it must equal the one that was
        // subscribed.
        if (listener == null) return
        runBlocking {
            mutex.withLock {
                @Suppress("UNCHECKED_CAST")
                (listeners[event] as MutableCollection<(T?) -> Unit>?)?.remove(listener)
            }
        }
    }

    fun <T> register(event: EventType, listener: (T?) -> Unit) = addListener(event, listener)

    fun <T> unregister(event: EventType, listener: (T?) -> Unit) = removeListener(event, listener)

    /**
     * Removes all listeners registered for the given event type.
     * @param event The event type whose listeners are removed.
     */
    fun removeAllListeners(event: EventType) {
        runBlocking {
            mutex.withLock {
                // The key stays mapped to the now-empty set, so later subscriptions reuse it.
                listeners[event]?.clear()
            }
        }
    }

    /**
     * Clears all registered listeners.
     */
    private fun clearListeners() {
        listeners.values.forEach { it.clear() }
        listeners.clear()
    }

    /**
     * Clears listeners and pending coroutine tasks.
     */
    fun clear4() {
        runBlocking {
            mutex.withLock {
                // Any failure while clearing is swallowed, so clear4 never throws.
                runCatching {
                    clearListeners()
                    cancelTasks()
                }
            }
        }
    }

    /**
     * Posts an event to the bus with its data.
     * @param event The EventType associated with the event.
     * @param data The event data.
     */
    fun post(event: EventType, data: Any?) {
        post(event, data) {}
    }

    /**
     * Posts an event and executes a callback when all listeners finish.
     * @param event The event type.
     * @param data The event data.
     * @param callback Callback to execute after all listeners are processed.
     */
    fun post(event: EventType, data: Any?, callback: () -> Unit) {
        scope.launch {
            ensureActive()
            val deferredTasks = mutableListOf<Deferred<Unit>>()
            // Scheduling and registering in pendingTasks happen under one lock, so whenIdle sees
            // either all or none of this post's tasks.
            mutex.withLock {
                val eventListeners = listeners[event]
                if (eventListeners.isNullOrEmpty()) {
                    // The callback runs while the mutex is held. The mutex is not reentrant, so a
                    // callback that calls subscribe or another locking method here would block
                    // forever.
                    callback()
                    return@launch
                }

                // Schedule listeners using async
                eventListeners.toList().forEach { listener ->
                    scheduleListener(listener, data, deferredTasks)
                }

                // track pending tasks
                attachTasks(event, deferredTasks)
            }
            // This list is empty only if every listener failed to be scheduled.
            if (deferredTasks.isEmpty()) {
                callback()
                return@launch
            }

            // If clear4 cancelled any of these tasks, awaitAll throws CancellationException and
            // the callback is skipped.
            deferredTasks.awaitAll()
            callback()
        }
    }

    /**
     * Waits until only the specified events have finished executing.
     * Does not consider tasks from other events.
     */
    fun whenIdle(events: Array<EventType>, callback: () -> Unit) {
        // With no events, the callback runs synchronously on the caller's thread instead of in
        // scope.
        if (events.isEmpty()) {
            callback()
            return
        }

        scope.launch {
            ensureActive()
            val jobs = mutableListOf<Job>()

            // Takes a snapshot under the lock. Tasks posted after this point are not waited for.
            mutex.withLock {
                events.forEach { type ->
                    pendingTasks[type]?.let { jobs.addAll(it) }
                }
            }

            if (jobs.isEmpty()) {
                callback()
                return@launch
            }
            ensureActive()
            // joinAll also returns when a job was cancelled, so this callback still runs after
            // clear4.
            jobs.joinAll()
            callback()
        }
    }


    /**
     * Schedules listener execution.
     */
    private fun CoroutineScope.scheduleListener(
        listener: (Any?) -> Unit,
        data: Any?,
        deferred: MutableList<Deferred<Unit>>,
    ) {
        try {
            // The async is a child of the launched post coroutine. invokeListenerNow logs listener
            // errors, so one failing listener fails neither this task nor its siblings.
            val task = async {
                ensureActive()
                invokeListenerNow(listener, data)
            }
            deferred.add(task)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still stops. Other errors are only logged.
            if (throwable is CancellationException) throw throwable
            Logger.log(throwable)
        }
    }

    /**
     * Adds deferred job to the pending event tasks.
     */
    private fun attachTasks(event: EventType, tasks: List<Deferred<Unit>>) {
        val pendingList = pendingTasks.getOrPut(event) {
            Collections.synchronizedList(LinkedList())
        }

        tasks.forEach { deferred ->
            pendingList.add(deferred)
            // A deferred that has already finished runs this handler at once, so the list holds
            // only unfinished tasks. The handler runs on the completing thread without the mutex,
            // which is why the list is synchronized.
            deferred.invokeOnCompletion { pendingList.remove(deferred) }
        }
    }

    private fun invokeListenerNow(eventFunc: (Any?) -> Unit, data: Any?) {
        try {
            eventFunc(data)
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            Logger.log(throwable)
        }
    }

    /**
     * Cancels all pending event tasks.
     */
    private fun cancelTasks() {
        pendingTasks.forEach { (_, jobs) ->
            jobs.forEach { it.cancel() }
            jobs.clear()
        }
        pendingTasks.clear()
    }
}
