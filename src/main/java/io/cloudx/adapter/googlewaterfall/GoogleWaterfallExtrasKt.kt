/*
 * Reads the adapter's own keys from server-extras bundles.
 */
@file:JvmName("GoogleWaterfallExtrasKt")

package io.cloudx.adapter.googlewaterfall

import android.os.Bundle
import io.cloudx.adapter.googlewaterfall.prefetch.PlacementConfig

/**
 * A missing id and a blank id both come back as null, so callers check one case.
 */
internal fun Bundle.getAdUnitId(): String? =
    getString(GoogleWaterfallExtras.KEY_AD_UNIT_ID)?.takeIf { it.isNotBlank() }

internal fun Bundle.getGoogleWaterfallPlacements(): List<PlacementConfig> =
    PlacementConfig.parseBundles(
        getParcelableArrayList<Bundle>(GoogleWaterfallExtras.KEY_GOOGLE_WATERFALL_PLACEMENTS)
    )
