package com.garlano.coreprovider.consent.tcfextensions

import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsent
import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsentNoop
import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsentV1
import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsentV2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

object TcfExtensions {
    /**
     * @param googleAdditionalConsent The raw string obtained from "GoogleAdditionalConsent"
     * @return A parsed and usable instance of GoogleAdditionalConsent info, or a no-op instance if
     *         the string was unparseable or incompatible.
     */
    fun decodeGoogleAdditionalConsent(googleAdditionalConsent: String): TcfGoogleAdditionalConsent =
        try {
            // The string is split on '~', so "2~1.35~dv.9" gives ["2", "1.35", "dv.9"]; extra
            // segments are ignored.
            val data = googleAdditionalConsent.split('~')
            val version = data[0]

            // A missing segment throws IndexOutOfBoundsException, which the catch below turns into
            // the no-op instance like any other parse error.
            when (version) {
                "1" -> TcfGoogleAdditionalConsentV1.decode(data[1])
                "2" -> TcfGoogleAdditionalConsentV2.decode(data[1], data[2])
                else -> throw RuntimeException("Unrecognized version $version for Google Additional Consent Mode")
            }
        } catch (throwable: Throwable) {
            // Every failure, including unknown versions, is logged and recorded, and callers never
            // see an exception.
            Timber.d(throwable, "Error parsing Additional Consent data")
            FirebaseCrashlytics.getInstance().recordException(throwable)
            TcfGoogleAdditionalConsentNoop
        }
}
