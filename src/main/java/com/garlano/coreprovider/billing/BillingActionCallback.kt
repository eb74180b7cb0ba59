/*
 * Runs one of three actions chosen by mode, each using target and the enabled flag. Mode 0 casts
 * target to BillingManager, reads the application from its callback handler, and passes the
 * did-buy-inapp preference key with the flag; when enabled it also calls
 * AdManager.onActivityStopped. Mode 1 sets the MBridge SDK consent status from the flag, and any
 * other mode hands target and flag to Xh.a.
 */
package com.garlano.coreprovider.billing

import android.os.Build
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.ad.AdManager
import com.tordato.radios.egypt.R
import com.inmobi.media.Xh
import com.mbridge.msdk.out.MBridgeSDKFactory
import java.util.Locale

class BillingActionCallback(val mode: Int, val target: Any, val enabled: Boolean) : kotlin.jvm.functions.a<Any?> {
    override operator fun invoke(): Any? {
        when (mode) {
            0 -> {
                val callback = (target as BillingManager).callbackHandler
                val app = callback!!.a_3 as ObfuscatedApplicationBase?
                if (enabled) {
                    _COROUTINE.a.B(app!!.networkClient!!.application, R.string.pref_key_other_did_buy_inapp, true)
                    AdManager.onActivityStopped()
                } else {
                    val client = app!!.networkClient!!
                    // When not enabled, false is passed only on devices whose manufacturer is not
                    // huawei, so nothing is called there; ENGLISH keeps the lowercase comparison
                    // independent of the device locale.
                    if (Build.MANUFACTURER.lowercase(Locale.ENGLISH) != "huawei") {
                        _COROUTINE.a.B(
                            client.application,
                            R.string.pref_key_other_did_buy_inapp,
                            false
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val app = target as ObfuscatedApplicationBase
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(app, if (enabled) 1 else 0)
                return Unit
            }
            else -> return Xh.a(target as Xh, enabled)
        }
    }
}
