/*
 * Rewrites a stream URL, replacing any query parameter whose entire value is the literal
 * ${TRITON_LSID} with "app:" plus an identifier stored per install. Each name is copied once with
 * its first value, so a name repeated in the query keeps only its first value.
 */
package com.garlano.ituner.media.service2.dependencies.radiobroadcasters

import android.app.Application
import android.net.Uri
import com.garlano.itunerlib.R
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import java.util.Locale
import java.util.UUID

class CrpPeruModifier(private val application: Application) : StreamModifier {

    override fun modifyStream(streamToPlay: String): String {
        val oldUri = Uri.parse(streamToPlay)
        val newUri = oldUri.buildUpon().clearQuery()

        for (paramName in oldUri.queryParameterNames) {
            var paramValue = oldUri.getQueryParameter(paramName)
            // This is an exact match only. "lsid=${TRITON_LSID}" becomes "lsid=app:<UUID>", but a
            // value with extra text around the placeholder is left unchanged.
            if (paramValue == "\${TRITON_LSID}") {
                paramValue = paramValue?.replace("\${TRITON_LSID}", "app:${getTritonUuid()}")
            }
            newUri.appendQueryParameter(paramName, paramValue)
        }

        return newUri.build().toString()
    }

    // Generated once, then reused from the preferences
    private fun getTritonUuid(): String {
        var uuid = PreferencesHelpers.getStringSetting(application, R.string.pref_key_other_crp_triton_lsid, null)

        if (uuid == null) {
            // Locale.US keeps the uppercasing the same on every device locale.
            uuid = UUID.randomUUID().toString().uppercase(Locale.US)
            PreferencesHelpers.setStringSetting(application, R.string.pref_key_other_crp_triton_lsid, uuid)
        }

        return uuid
    }
}
