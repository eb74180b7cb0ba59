/*
 * Combines stored IAB TCF consent strings with a remote config flag to decide whether consent is
 * passed to the third-party SDK or withdrawn. hasConsent reads the IABTCF vendor and purpose
 * consent strings from shared preferences and needs a vendor match plus every required purpose.
 * getRemoteInitFlag yields a three-way result: the remote boolean, or null when the value did not
 * come from the remote source. applyConsent and AppUpgradedReceiver branch on that flag, choosing
 * between calls into the SDK API and sendConsentDenied.
 */
package com.tordato.external.signal

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.snapshots.y
import com.google.android.play.core.hsdp.service.w
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyleren.d3
import com.cyleren.f0
import com.cyleren.MessageType
import com.cyleren.sdk.api.a
import com.cyleren.sdk.data.task.TaskSdkService

object SdkConsentManager {
    
    // Purpose ids that must all be granted in the stored purpose consents
    val requiredPurposeIds = listOf<Int>()

    /**
     * True only when at least one of the two vendor checks passes and all requiredPurposeIds are
     * among the granted purposes; a null or blank stored string counts as not granted.
     */
    fun hasConsent(application: Application): Boolean {
        val vendorConsentString = application.getSharedPreferences(
            y.c(application),
            android.content.Context.MODE_PRIVATE
        ).getString("IABTCF_VendorConsents", null)
        val hasFirstVendor =
            if (!vendorConsentString.isNullOrBlank()) w.o(1263, vendorConsentString) else false

        val secondVendorConsentString = application.getSharedPreferences(
            y.c(application),
            android.content.Context.MODE_PRIVATE
        ).getString("IABTCF_VendorConsents", null)
        val hasSecondVendor =
            if (!secondVendorConsentString.isNullOrBlank()) w.o(1365, secondVendorConsentString) else false

        // Purpose ids 1 to 11
        val purposeIds = IntArray(11) { it + 1 }
        val purposeConsentString = application.getSharedPreferences(
            y.c(application),
            android.content.Context.MODE_PRIVATE
        ).getString("IABTCF_PurposeConsents", null)
        val grantedPurposes = if (!purposeConsentString.isNullOrBlank()) {
            // Each id from 1 to 11 is tested against the stored purpose string on its own, and the
            // granted ids are kept in ascending order.
            purposeIds.filter { w.o(it, purposeConsentString) }
        } else {
            emptyList()
        }
        // containsAll on an empty required list is true, so the vendor checks alone then decide
        // the result.
        val hasPurposes = grantedPurposes.containsAll(requiredPurposeIds)

        return (hasFirstVendor || hasSecondVendor) && hasPurposes
    }

    fun isSdkEnabled(application: Application): Boolean? {
        if ("".isBlank()) return null
        return when (getRemoteInitFlag()) {
            true -> a.a(application)
            false -> false
            null -> null
        }
    }

    /**
     * A false consent always sends a denial regardless of the flag; a true consent defers to the
     * remote flag, where true calls a.b only when a.a reports false, false sends a denial and null
     * leaves everything unchanged.
     */
    fun applyConsent(application: Application, consent: Boolean) {
        if ("".isBlank()) return
        if (!consent) {
            sendConsentDenied(application)
            return
        }
        when (getRemoteInitFlag()) {
            true -> {
                if (!a.a(application)) {
                    a.b(application)
                }
            }
            false -> sendConsentDenied(application)
            null -> {}
        }
    }

    // Returns null unless the flag was delivered by the remote source
    fun getRemoteInitFlag(): Boolean? {
        val config = FirebaseRemoteConfig.getInstance()
        val allConfigs = config.all
        val configValue = config.getValue("INIT_LOW_LAG_LABS_SDK")
        // Both tests are needed: the key must exist in the fetched set and its value must come
        // from the remote source, otherwise null is returned.
        return if (allConfigs.containsKey("INIT_LOW_LAG_LABS_SDK") && 
            configValue.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            configValue.asBoolean()
        } else {
            null
        }
    }

    // Sends a SET_CONSENT message with consent withdrawn to the SDK
    fun sendConsentDenied(application: Application) {
        // Nothing is sent unless a.a_3 is set.
        if (!a.a_3) return
        val container = d3.p5
        container.P(application.applicationContext)
        container.E()
        val data = Bundle()
        // The bundle carries the SET_CONSENT message type and CONSENT_GIVEN set to false, and both
        // delivery paths below receive that same bundle.
        f0.w(data, MessageType.SET_CONSENT)
        data.putBoolean("CONSENT_GIVEN", false)
        container.P(application.applicationContext)
        // The check on the container picks the delivery path: either the in-process call or
        // starting TaskSdkService with the bundle as intent extras.
        if (container.U().j()) {
            _COROUTINE.a.b(application, data)
        } else {
            application.startService(
                Intent(application, TaskSdkService::class.java).apply { putExtras(data) }
            )
        }
    }
}
