/*
 * Runs one of several startup tasks for an application object as a coroutine body, chosen by an
 * integer variant. invoke starts run() directly on the caller's completion, with no dispatcher.
 * Variant 0 does consent and ad setup. Variant 1 marks the first click complete and then requires
 * the games API. Other variants only require the games API.
 */
package com.garlano.ituner

import com.garlano.ituner.ad.AdManager
import com.facebook.appevents.ml.i
import com.google.android.play.core.hsdp.service.w
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class AppStartupLambda(
    private val owner: ObfuscatedApplicationBase,
    completion: Continuation<*>?,
    private val variant: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * The scope argument is ignored; the call returns either COROUTINE_SUSPENDED or the finished
     * Unit result.
     */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        when (variant) {
            0 -> runStartup()
            1 -> {
                owner.usageTracker!!.markFirstClickComplete()
                // Fails when the games API has not been set up.
                owner.gamesApi!!
            }
            else -> {
                // Fails when the games API has not been set up.
                owner.gamesApi!!
            }
        }
    }

    private suspend fun runStartup() {
        // Consent
        i.K(owner.consentManager)

        // Holding the AdManager lock keeps the flag write and onConsentUpdated together for other
        // blocks that lock on AdManager.
        synchronized(AdManager) {
            AdManager.needsConsent = AdManager.consentManager!!.canShowAds()
            if (!AdManager.needsConsent) {
                AdManager.onConsentUpdated()
            }
        }

        // Runs the deferred startup block and waits for it to finish.
        if (!owner.networkClient!!.E()) {
            coroutineScope(
                androidx.compose.animation.f(owner, null, 13) as suspend CoroutineScope.() -> Any?
            )
        }

        owner.consentManager!!.registerListener(
            AdConsentListener(owner)
        )

        owner.consentManager!!.addListener(AdConsentDetailsListener())

        val requiresConsent = owner.consentManager!!.requiresConsent()
        // This value is read from the shared application instance, not owner, and is negated.
        val hasConsent: Boolean = !ObfuscatedApplicationBase.instance!!.consentManager!!.hasConsent()

        val requiresPrivacyExternal = AtomicBoolean(hasConsent)
        // When consent is not required, the flag starts false without consulting the context.
        val mediationMetaData = if (!requiresConsent) {
            AtomicBoolean(false)
        } else {
            AtomicBoolean(w.f(owner.consentManager!!.context))
        }



        // The AtomicBoolean holders let this listener read and change both flags after setup
        // returns.
        owner.consentManager!!.addListener(GdprConsentListener(owner, mediationMetaData,
            requiresPrivacyExternal))
    }
}
