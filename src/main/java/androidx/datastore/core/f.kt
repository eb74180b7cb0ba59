/*
 * A single suspend-lambda class carries twelve separate bodies, picked by the integer r and run
 * against the captured receiver t. create builds a fresh instance with the same r and with t cast
 * to the type that branch expects. invoke starts work on that copy, and invokeSuspend runs a
 * two-step state machine tracked by s. On first entry each branch sets s to 1 before its possibly
 * suspending call, so a later resume re-enters the same branch and takes the resumed value instead
 * of calling again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "ClassName", "EXPOSED_SUPER_CLASS")

package androidx.datastore.core

import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytunerlib.data.source.ListSource
import com.garlano.mytunerlib.store.telephony.flow.GuardedSource
import com.garlano.mytunerlib.store.telephony.flow.LottieSource
import com.garlano.mytunerlib.store.telephony.RetrySource
import com.garlano.mytunerlib.kinds.ModeNone
import com.garlano.mytunerlib.location.update.LocationController
import com.garlano.mytunerlib.media.update.UpdateScheduler
import com.garlano.mytunerlib.media.update.local.cache.CacheRefresher
import com.garlano.mytunerlib.sync.alarm.SyncBlock
import com.garlano.mytunerlib.location.LocationSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block shared by several call sites: [r] selects which body runs against the
 * captured receiver [t].
 */
class f(
    @JvmField val t: Any?,
    completion: Continuation<*>?,
    @JvmField val r: Int,
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Any?>, Any?> {

    /** Resume label: 0 before the first suspension, 1 after it. */
    @JvmField
    var s = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // The cast to each branch's receiver type happens here, so a mismatched t fails with
        // ClassCastException when the copy is made rather than inside invokeSuspend. Any r outside
        // 0..10 is rebuilt with r = 11, which still reaches the else body; for example, r = 42
        // yields a copy whose r is 11.
        val copy = when (r) {
            0 -> f(t as d, completion, 0)
            1 -> f(t as e0, completion, 1)
            2 -> f(t as kotlinx.coroutines.i0, completion, 2)
            3 -> f(t as ListSource, completion, 3)
            4 -> f(t as GuardedSource, completion, 4)
            5 -> f(t as LottieSource, completion, 5)
            6 -> f(t as RetrySource, completion, 6)
            7 -> f(t as LocationSource, completion, 7)
            8 -> f(t as CacheRefresher, completion, 8)
            9 -> f(t as UpdateScheduler, completion, 9)
            10 -> f(t as LocationController, completion, 10)
            else -> f(t as kotlinx.coroutines.b2, completion, 11)
        }
        return copy as Continuation<Unit>
    }

    /**
     * Work always runs on a fresh copy whose label starts at 0, so this instance's s is never
     * advanced by invoke; the copy is started with a successful Unit result.
     */
    override fun invoke(completion: Continuation<Any?>): Any? =
        (create(completion) as f).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = s
        // Only labels 0 and 1 are ever set, so any other value means the frame is being resumed in
        // a state no branch produces.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        io.ktor.util.pipeline.k.z(result.value)
        // starting is true only on the first pass; on a resume (s = 1) every branch skips its call
        // and uses result.value as its outcome.
        val starting = label == 0
        var value: Any? = result.value
        return when (r) {
            0 -> {
                if (starting) {
                    val target = t as d
                    // s is set before the call so that, if cleanUp suspends and this continuation
                    // is later resumed, invokeSuspend sees label 1 and does not run cleanUp a
                    // second time.
                    s = 1
                    if (target.cleanUp(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            1 -> {
                if (starting) {
                    val target = t as e0
                    s = 1
                    // The return value is not compared with COROUTINE_SUSPENDED; it is passed
                    // straight back, and returning that marker from invokeSuspend is itself
                    // treated as a suspension.
                    value = target.invoke(this)
                }
                value
            }
            2 -> {
                if (starting) {
                    val deferred = t as kotlinx.coroutines.i0
                    s = 1
                    value = deferred.A(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Only the first element of the awaited result is of interest.
                val iterator = value as Iterator<*>
                // An empty iterator gives null; a first element that is not a Radio fails the cast
                // with ClassCastException.
                if (iterator.hasNext()) iterator.next() as Radio else null
            }
            3 -> {
                if (starting) {
                    val provider = (t as ListSource).provider
                    s = 1
                    value = provider.B(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                androidx.compose.ui.graphics.layer.n.r(value as List<*>, ModeNone.INSTANCE)
            }
            4 -> {
                if (starting) {
                    val source = t as GuardedSource
                    s = 1
                    val busy = source.started
                    // If the flag is already set, the branch ends at once with null and starts
                    // nothing; only when it is clear are the flag, a b0 built from source, and
                    // this continuation handed to x.v.
                    value = if (busy.get()) {
                        null
                    } else {
                        com.facebook.appevents.x.v(busy, b0(source, ModeNone.INSTANCE, null, 1), this)
                    }
                }
                value
            }
            5 -> {
                if (starting) {
                    val source = t as LottieSource
                    s = 1
                    // As in branch 1, whatever e0.o returns becomes the result unchecked,
                    // including the suspension marker.
                    value = kotlinx.coroutines.e0.o(coil.disk.e(source, null, 5), this)
                }
                value
            }
            6 -> {
                if (starting) {
                    val source = t as RetrySource
                    s = 1
                    val busy = source.busy
                    // Same guard as branch 4, but on the busy flag and with a block built by
                    // core.b instead of b0.
                    value = if (busy.get()) {
                        null
                    } else {
                        com.facebook.appevents.x.v(
                            busy,
                            androidx.compose.animation.core.b(source, ModeNone.INSTANCE, null, 1),
                            this
                        )
                    }
                }
                value
            }
            7 -> {
                if (starting) {
                    val repository = t as LocationSource
                    s = 1
                    if (kotlinx.coroutines.e0.o(SyncBlock(repository, null, 0), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            8 -> {
                if (starting) {
                    val refresher = t as CacheRefresher
                    s = 1
                    if (refresher.refresh(true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            9 -> {
                if (starting) {
                    val scheduler = t as UpdateScheduler
                    // The clock is read only on the first pass, so a resumed run keeps the time at
                    // which the block first started rather than the time of resumption.
                    val now = System.currentTimeMillis()
                    s = 1
                    if (scheduler.scheduleAt(now, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            10 -> {
                if (starting) {
                    val repository = (t as LocationController).locationRepository
                    s = 1
                    if (repository.update(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            else -> {
                if (starting) {
                    val job = t as kotlinx.coroutines.b2
                    s = 1
                    if (job.x(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
        }
    }
}
