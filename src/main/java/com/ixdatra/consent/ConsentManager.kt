package com.ixdatra.consent

import android.content.Context
import androidx.core.content.edit
import com.ixdatra.ConsentDataMapper
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSource
import java.util.Date

/**
 * The hub's consent store, written from its callers: ConsentAction hands on the user's
 * decision with [set], the app's IAB TC string comes with [setIabString], the hub's consent dialog stores its choice with [set] (forced), and the
 * reports read it back with [get]. It keeps the decision in the hub's preferences ("com.ixdatra",
 * the file DeviceIdentity uses) under "consent_allow", with its source, IAB string and date.
 */
object ConsentManager {

    private const val KEY_ALLOW = "consent_allow"
    private const val KEY_SOURCE = "consent_source"
    private const val KEY_IAB = "consent_iab"
    private const val KEY_DATE = "consent_date"

    private fun prefs(context: Context) = context.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE)

    fun set(context: Context, allow: Boolean) {
        prefs(context).edit {
            putBoolean(KEY_ALLOW, allow)
        }
    }

    /** Stores [consent]; without [force] a consent already stored is kept. */
    fun set(context: Context, consent: ConsentData, force: Boolean) {
        val prefs = prefs(context)
        if (!force && prefs.contains(KEY_ALLOW)) return
        prefs.edit {
            putBoolean(KEY_ALLOW, consent.allow)
            putString(KEY_SOURCE, consent.source.name)
            putString(KEY_IAB, consent.iabString)
            putLong(KEY_DATE, consent.date?.time ?: 0L)
        }
    }

    /** The stored consent, or null when the user has not decided. */
    fun get(context: Context): ConsentData? {
        val prefs = prefs(context)
        if (!prefs.contains(KEY_ALLOW)) return null
        return ConsentData(
            date = prefs.getLong(KEY_DATE, 0L).takeIf { it > 0L }?.let(::Date),
            allow = prefs.getBoolean(KEY_ALLOW, false),
            iabString = prefs.getString(KEY_IAB, null),
            source = prefs.getString(KEY_SOURCE, null)?.let(ConsentSource::valueOf) ?: ConsentSource.CMP,
        )
    }

    /** Stores the consent that the app's IAB TC string gives (IabStringListener). */
    fun setIabString(context: Context, iabString: String) {
        set(context, ConsentDataMapper.fromIabString(iabString), force = true)
    }

    fun canCollectPersonalData(context: Context): Boolean = get(context)?.allow == true
}
