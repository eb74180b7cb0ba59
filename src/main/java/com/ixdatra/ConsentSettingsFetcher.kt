/*
 * Fetches consent settings for the configured asset key and returns the non-null result, throwing
 * when the result is missing.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.consent.models.ConsentSettings
import java.util.Locale

object ConsentSettingsFetcher {

    suspend fun fetchSettings(
        context: Context,
        locale: String = Locale.getDefault().language
    ): ConsentSettings {
        val assetKey = Settings.requireAssetKey(context)
        // Only a null result throws here; the success flag is not checked.
        return requireNotNull(
            api.fetchSettings(
                assetKey = assetKey,
                locale = locale
            ).result
        )
    }
}
