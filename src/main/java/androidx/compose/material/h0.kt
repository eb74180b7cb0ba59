package androidx.compose.material

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.ad.AdManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A compiled coroutine block under the minified name its callers use (the first commit lacks it), its
 * work chosen by selector; arity is the block's parameter count (2: receiver and continuation).
 *
 * Selector 10 (the splash, once its work is done early): whether the splash waits out the rest
 * of its time, i.e. an app-open ad is enabled and this session has reached the one from which
 * the ad shows on the splash.
 */
class h0(
    private val arity: Int,
    private val selector: Int,
    completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run(): Any? = when (selector) {
        10 -> {
            val appOpen = AdManager.appOpenAd
            val parameters = appOpen?.parameters
            appOpen != null && appOpen.enabled && parameters != null &&
                ObfuscatedApplicationBase.instance.usageTracker.sessionsCount >= parameters.showOnSplashAfterSession
        }
        else -> throw IllegalStateException("androidx.compose.material.h0: no work for selector $selector")
    }
}
