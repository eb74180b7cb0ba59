// Stand-in for a minified name the merged com/cyleren/ResourceHolder calls (roles 23 and 24): the
// Moloco SDK's wrapper around a publisher's show listener. Ad services are not rebuilt: the
// wrapper hands each show event (shown, hidden, failed, clicked) on to the listener; the SDK
// parts it is given (ad service, event tracker, the three providers, the ad format, the
// recorder) are kept and send nothing. The last argument is the Kotlin default-arguments mask.
package com.facebook.appevents

import com.moloco.sdk.internal.publisher.c1
import com.moloco.sdk.publisher.MolocoAd

object x {
    /**
     * The settings' and premium dialog's privacy link: opens the app's privacy policy page (the
     * address the data collection popup links to) where an activity takes it.
     */
    @JvmStatic
    fun C(activity: android.app.Activity) {
        try {
            activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("app://PRIVACY_POLICY")))
        } catch (e: android.content.ActivityNotFoundException) {
        }
    }

    /**
     * The data-collection notice's California "view your rights" link: the rights stand in the
     * privacy policy, so it opens that page as [C] does.
     */
    @JvmStatic
    fun B(activity: android.app.Activity) = C(activity)

    /** The package of the platform's SQLiteException, which a wiped table's error is checked against (WipeOnUpgradeCallback). */
    @JvmStatic
    fun x(): String = "android.database.sqlite"

    /**
     * Guarded run (datastore/core/f.kt blocks 4 and 6): runs [block] only when [flag] goes from
     * false to true, clears the flag when the block ends or fails, and returns the block's value;
     * while the flag is already set it returns null without running the block.
     */
    @JvmStatic
    fun v(flag: java.util.concurrent.atomic.AtomicBoolean?, block: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? {
        val guard = flag ?: return null
        if (!guard.compareAndSet(false, true)) return null
        return kotlinx.coroutines.callSuspend(continuation) {
            try {
                kotlinx.coroutines.invokeBlock(block as Function2<*, *, *>, null)
            } finally {
                guard.set(false)
            }
        }
    }

    @JvmStatic
    fun a(
        listener: c1?,
        service: Any?,
        events: Any?,
        firstProvider: Any?,
        secondProvider: Any?,
        adFormatType: Any?,
        recorder: Any?,
        thirdProvider: Any?,
        defaultsMask: Int
    ): com.moloco.sdk.internal.publisher.a = ShowListenerWrapper(listener)

    private class ShowListenerWrapper(private val listener: c1?) : com.moloco.sdk.internal.publisher.a {
        override fun a() {
            listener?.a()
        }

        override fun onAdHidden(ad: MolocoAd) {
            listener?.onAdHidden(ad)
        }

        override fun b(ad: MolocoAd?, error: String?) {
            listener?.b(ad, error)
        }

        override fun onAdClicked(ad: MolocoAd) {
            listener?.onAdClicked(ad)
        }
    }
}
