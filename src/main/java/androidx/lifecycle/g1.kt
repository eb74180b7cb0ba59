/*
 * Runs one of four jobs chosen by type. Type 0 delivers a lifecycle event to a c0 once. Type 1
 * re-posts itself on each animation frame until a drag helper settles, then notifies a listener.
 * Type 2 runs a scheduled measurement task on the calling thread: it waits until the scheduled
 * time, marks the task started, builds its run info and runs each job. Any other type forwards to
 * a gRPC object. The constructors fix type, and run casts first and second to match it.
 */
package androidx.lifecycle

import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.garlano.mytunerlib.core.EventLink
import com.google.android.material.behavior.SwipeDismissBehavior
import com.cyleren.FlagSource
import com.cyleren.JobStore
import com.cyleren.LogAttribute
import com.cyleren.LogEvent
import com.cyleren.MeasurementTask
import com.cyleren.NetworkCallback
import com.cyleren.PlayEvent
import com.cyleren.SlotInfoProvider
import com.cyleren.TaskDependencies
import com.cyleren.TaskRunInfo
import com.cyleren.TaskState

// Runnable whose action is chosen by [type].
class g1 : Runnable {

    /**
     * For type 0 this marks whether the event has already been delivered, and run sets it after
     * the first delivery. For type 1 it allows the listener call, and for type 2 it skips the
     * wait.
     */
    @JvmField
    var immediate: Boolean
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val type: Int

    /**
     * Values that don't match the branch chosen by type fail with ClassCastException when run
     * executes, not here.
     */
    constructor(second: Any?, first: Any?, immediate: Boolean, type: Int) {
        this.type = type
        this.second = second
        this.first = first
        this.immediate = immediate
    }

    /**
     * Type 2: first is the event to run; second only holds the value passed in.
     */
    constructor(task: PlayEvent, immediate: Boolean, adSettings: com.google.android.exoplayer2.util.g) {
        this.type = 2
        first = task
        this.immediate = immediate
        second = adSettings
    }

    /**
     * Starts with immediate false so that the first run delivers the event and any later run does
     * nothing.
     */
    constructor(task: c0, immediate: Lifecycle.Event) {
        this.type = 0
        this.first = task
        this.second = immediate
        this.immediate = false
    }

    override fun run() {
        when (this.type) {
            0 -> {
                if (!immediate) {
                    (first as c0).f(second as Lifecycle.Event)
                    immediate = true
                }
            }
            // While the helper's f() returns true, the runnable re-posts itself for the next
            // frame. Once f() is false or there is no helper, s(view) is called only if immediate
            // is set.
            1 -> {
                val swipeDismissBehavior = second as SwipeDismissBehavior<*>
                val dragHelper = swipeDismissBehavior.a
                if (dragHelper != null && dragHelper.f()) {
                    val view = first as View
                    view.postOnAnimation(this)
                }
                else if (immediate) {
                    val listener = swipeDismissBehavior.b
                    if (listener != null) {
                        listener.s(first as View)
                    }
                }
            }
            2 -> {
                val event = first as PlayEvent
                val schedule = event.f_3
                // Looper.prepare throws if the thread already has a looper, so it is called only
                // when none exists.
                if (Looper.myLooper() == null) {
                    Looper.prepare()
                }

                event.k()
                schedule.toString()

                // For example, if schedule.h is now plus 5000 ms, the thread sleeps 5000 ms. A
                // time already past gives a negative delay and no sleep.
                val delay = if(immediate) 0L else {
                    schedule.h - System.currentTimeMillis()
                }

                event.k()

                if(delay > 0) Thread.sleep(delay)

                val jobStoreLazy = event.U
                val taskName = event.b
                val logger = event.G
                val jobs = event.g
                val continuousReporting = event.I
                val networkDetector = event.K

                // If the task is already STARTED, none of the start work runs; the branch only
                // calls k() and then quits the looper.
                if (event.N == TaskState.STARTED) {
                    event.k()
                }
                else {
                    event.N = TaskState.STARTED
                    // Records a monotonic start time, unaffected by changes to the wall clock.
                    event.L = SystemClock.elapsedRealtimeNanos()

                    if(continuousReporting) {
                        logger.i(LogEvent(
                            "TASK_STATUS_CHANGED",
                            arrayOf(
                                LogAttribute("TASK_STATUS", event.N),
                                LogAttribute("ABSOLUTE_TIME",
                                    System.currentTimeMillis()
                                ),
                            ),
                            event.b(),
                            0
                        ))
                    }

                    val taskLiveData = event.Q

                    if(taskLiveData != null) {
                        val taskListener = taskLiveData.d
                        event.k()
                        taskListener.E(event)

                        // Depending on schedule.l, either the completion handler's a() or the
                        // listener's z(event) is called.
                        if (schedule.l) {
                            val completionHandler = taskLiveData.k
                            event.toString()
                            (completionHandler.b as com.facebook.internal.gatekeeper.b).a()
                        }
                        else {
                            taskListener.z(event)
                        }
                    }

                    // A null flag is treated as false.
                    val streamingId = (event.l as FlagSource).g() ?: false
                    val playlistInfo = event.k
                    val slotInfo = playlistInfo.d as SlotInfoProvider
                    val slot = playlistInfo.b

                    val runInfo = TaskRunInfo(
                        playlistInfo.c as TaskDependencies,
                        slotInfo,
                        playlistInfo.e as com.google.android.exoplayer2.util.g,
                        playlistInfo.f as EventLink,
                        taskName,
                        streamingId,
                        slot,
                        event.z_2
                    )
                    // The run info is stored on the event before any job runs. Its slot fields
                    // come from the provider for the same slot, and m holds wall-clock time.
                    event.O = runInfo
                    runInfo.j = slotInfo.f(slot)
                    runInfo.k = slotInfo.g(slot)
                    runInfo.l = slotInfo.e(slot)
                    runInfo.m = System.currentTimeMillis()

                    // Every job gets its back-reference to the event before the first job starts.
                    for (job in jobs) {
                        (job as MeasurementTask).i = event
                    }

                    // With no jobs, only the f message is reported, and the network detector is
                    // never started.
                    if (jobs.isEmpty()) {
                        event.f("", "No job found for this task: $taskName")
                    }
                    else {
                        if (continuousReporting) {
                            val networkConfig = (jobStoreLazy.value as JobStore).f.a
                            networkDetector.a()
                            networkDetector.f = networkConfig.u
                            networkDetector.g = networkConfig.v
                            networkDetector.b(NetworkCallback(event, logger, 0))

                            // A new detector thread is made only when none exists, or when the
                            // previous one has ended or been interrupted. A live thread is reused.
                            if (networkDetector.d == null || !networkDetector.d!!.isAlive || networkDetector.d!!.isInterrupted) {
                                networkDetector.d = networkDetector.e.newThread(com.google.android.exoplayer2.upstream.v(networkDetector, 11)).apply { name = "CONTINUOUS_NETWORK_DETECTOR_THREAD" }
                                networkDetector.d!!.start()
                            }
                        }

                        for (j in jobs) {
                            (j as MeasurementTask).e_3 = jobStoreLazy.value as JobStore
                            event.k()
                            event.N.toString()
                            // A SEND_RESULTS job triggers event.j() before the state check below.
                            if(j.g() == "SEND_RESULTS") {
                                event.j()
                            }

                            // Once the state becomes ERROR or STOPPED, later jobs still get the
                            // store and the SEND_RESULTS check, but e(...) is skipped.
                            if (event.N == TaskState.ERROR || event.N == TaskState.STOPPED) {
                                continue
                            }

                            event.k()
                            j.e(event.a_3, event.c, schedule.l)
                        }

                        if (continuousReporting) {
                            // After all jobs, the detector's callback is cleared with null.
                            networkDetector.a()
                            networkDetector.b(null)
                        }
                    }
                }

                // Quits the thread's looper, including one prepared earlier in this run.
                Looper.myLooper()?.quit()
            }
            else -> (second as io.grpc.internal.m1).t_3.z0(first as io.grpc.internal.i1, immediate)
        }
    }
}
