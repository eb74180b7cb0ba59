/*
 * Holds a reward listener and reward item and grants the reward at most once, when the event bus
 * reports a forced close. The constructor gets the ad from the payload's supplier, has the
 * subclass build the listener and item, and subscribes to the bus. Granting happens on the main
 * dispatcher and then releases everything. A block event whose reasons fail BlockReasonChecker
 * releases without granting.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdBlockReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class RewardAdHolder<L, R>(val params: ReportPayload<L>) {

    /**
     * The same listener instances are passed to subscribeAll and unsubscribeAll, so release
     * removes exactly what was added.
     */
    protected val callbacks = mutableListOf<EventBusListener<*>>()
    protected val finished = AtomicBoolean(false)

    @Volatile
    private var rewardListener: L? = null

    @Volatile
    var rewardItem: R? = null

    init {
        // The abstract factories run during superclass construction, so subclass properties aren't
        // initialized yet when they run.
        with(params.valueSupplier.get()) {
            rewardListener = createRewardListener(this)
            rewardItem = createRewardItem(this)
            registerCallbacks()
        }
    }

    protected abstract fun createRewardListener(ad: Any?): L?
    protected abstract fun createRewardItem(ad: Any?): R?
    protected abstract fun grantReward(listener: L?, item: R?)

    fun finish() {
        // The first call sets finished and releases. A later call after a release sees finished
        // true and both fields null, and skips.
        if (!finished.get() || rewardListener != null || rewardItem != null) {
            finished.set(true)
            release()
        }
    }

    protected fun registerCallbacks() {
        // Without a listener nothing is subscribed, so no bus event can trigger the reward.
        if (rewardListener != null) {
            callbacks.add(EventBusListener(EventType.BEFORE_AD_FORCE_CLOSED_TIME_LIMIT, ::beforeAdForceClose))
            callbacks.add(EventBusListener(EventType.BEFORE_AD_FORCE_CLOSED_CLICK_THRESHOLD, ::beforeAdForceClose))
            callbacks.add(EventBusListener(EventType.ON_AD_BLOCKED, ::onAdBlocked))
            params.eventBus.subscribeAll(callbacks)
        }
    }


    /**
     * finished is left as it is, so finish can still run after this.
     */
    open fun release() {
        rewardListener = null
        rewardItem = null
        params.release()
        params.eventBus.unsubscribeAll(callbacks)
    }

    /**
     * Calls are serialized on this instance. Since release clears both fields, a later
     * dispatchReward returns at its first check.
     */
    @Synchronized
    protected fun deliverReward(listener: L?, item: R?) {
        grantReward(listener, item)
        release()
    }

    fun isFinished() = finished.get()

    /**
     * Both force-close events come here, and the displayed view is not used.
     */
    private fun beforeAdForceClose(displayedAdView: Any?) = dispatchReward()

    private fun onAdBlocked(reasons: Array<AdBlockReason>?) {
        if (!BlockReasonChecker.check(reasons)) {
            release()
        }
    }

    fun dispatchReward() {
        // The fields are checked here on the calling thread and again on Main, because a release
        // can clear them in between.
        if (rewardListener == null || rewardItem == null) return
        AppCoroutines.scope.launch(Dispatchers.Main) {
            val localListener = rewardListener
            val localItem = rewardItem
            if (localListener != null && localItem != null) {
                deliverReward(localListener, localItem)
                // finished is still false after deliverReward, so this sets it and runs release a
                // second time.
                finish()
            }
        }
    }
}
