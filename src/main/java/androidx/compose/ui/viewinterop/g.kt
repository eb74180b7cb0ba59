package androidx.compose.ui.viewinterop

import com.garlano.ituner.usagetracker.AppUsageTrackerModuleImpl
import com.garlano.ituner.usagetracker.UsageTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Minified coroutine body androidx.compose.ui.viewinterop.g (written for the build: its caller is
 * still out with it). Kind 1: the new usage session that UsageLifecycleCallbacks starts after more
 * than two hours away: the usage counters start a new session at [now] (seconds).
 */
class g(
    private val tracker: UsageTracker,
    private val now: Long,
    private val continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> {
            AppUsageTrackerModuleImpl(tracker.app).sessionStarted(now)
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
