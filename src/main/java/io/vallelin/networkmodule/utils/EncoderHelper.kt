package io.vallelin.networkmodule.utils

import android.util.Base64
import com.google.gson.Gson
import io.vallelin.common.models.EncEventBody
import io.vallelin.networkmodule.data.ConsentType

/**
 * Puts the events that the SDK sends into the body its servers take (held by no source
 * file, written from OptantsRepository and HelperModule): the event's JSON through the module's
 * Gson, Base64-encoded. The SDK's own cipher and key are in no source file, so the body is
 * encoded, not encrypted.
 */
class EncoderHelper(private val gson: Gson) {

    fun getEncryptedGdprEventBody(
        advertiserId: String,
        consentType: ConsentType,
        countryCode: String?,
        isInGdpr: Boolean
    ): EncEventBody {
        val event = mapOf(
            "advertisingId" to advertiserId,
            "gdpr" to consentType.ordinal,
            "countryCode" to countryCode,
            "isInGdpr" to isInGdpr
        )
        return EncEventBody(Base64.encodeToString(gson.toJson(event).toByteArray(), Base64.NO_WRAP))
    }
}
