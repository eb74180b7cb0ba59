/*
 * A one-argument suspend function whose behaviour is fixed by an integer variant chosen at
 * construction. The payload is cast to a type that depends on the variant, so a mismatched payload
 * throws ClassCastException when it is invoked. Variants 2 to 5 pass a viewability boolean on, and
 * 4 and 5 pass it as a script string. The secondary constructors fix the variant: 6 for an
 * activity and 9 for a flag alone.
 */
package com.garlano.ituner

import android.app.Activity
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.screens.search.SearchCallbacks
import com.tordato.external.signal.SdkConsentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyleren.o6
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.j
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.h
import io.ktor.client.request.d
import kotlin.collections.z

class BackgroundTaskLambda(
    payload: Any?,
    flag: Boolean,
    variant: Int,
) : suspend (Any?) -> Unit {
    private val payload: Any?
    private val flag: Boolean
    private val variant: Int

    init {
        this.payload = payload
        this.flag = flag
        this.variant = variant
    }

    /**
     * The flag defaults to false, which suits variants that read only payload and argument.
     */
    constructor(payload: Any?, variant: Int) : this(payload, false, variant)

    /**
     * The activity becomes the payload, and variant 6 acts on it only when the flag is true.
     */
    constructor(flag: Boolean, activity: Activity) : this(activity, flag, 6)

    /**
     * Variant 9 has a null payload and falls to the else branch, which reads only the argument and
     * the flag.
     */
    constructor(flag: Boolean) : this(null, flag, 9)

    // Variants 2 to 5 and 8 take their flag from the argument; the last variant takes its request from it.
    override suspend fun invoke(argument: Any?) {
        when (variant) {
            // Nothing to do for this variant.
            0 -> Unit
            1 -> {
                val variant = payload as CountryRadiosApplication
                // Any Throwable from applyConsent is recorded to Crashlytics and not rethrown to
                // the caller.
                try {
                    SdkConsentManager.applyConsent(variant, flag)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            2 -> {
                (payload as c0).a_3.j(argument as Boolean)
            }
            3 -> {
                (payload as d0).w.j(argument as Boolean)
            }
            4 -> {
                (payload as j).g.e("mraidbridge.setIsViewable(${argument as Boolean})")
            }
            5 -> {
                // For example, true gives the script text "mraidbridge.setIsViewable(true)".
                val isViewable = argument as Boolean
                val variant = ((payload as o6).f as SearchCallbacks)
                variant.evaluateScript("mraidbridge.setIsViewable($isViewable)")
            }
            6 -> {
                if (flag) {
                    com.moloco.sdk.internal.publisher.d0.b(payload as Activity)
                }
            }
            7 -> {
                (payload as h).b(flag)
            }
            8 -> {
                val owner = payload as f
                // The boolean argument picks one of two lists on owner.x.
                val ad = (if (argument as Boolean) {
                    owner.x.f
                } else {
                    owner.x.e
                }) as List<Any?>?
                if (ad != null) {
                    owner.x.k.a(ad, null, owner.A, owner.h_3, z.a, null, null)
                }
            }
            else -> {
                // Each variant outside 0 to 8, including 9, lands here and expects a d request as
                // the argument.
                val request = argument as d
                request.f_3.a(io.ktor.client.plugins.u.c, RouteTraceHandler(flag, 3))
            }
        }
    }
}
