package io.cloudx.adapter.googlewaterfall

internal object GoogleWaterfallExtras {
    /**
     * Read by getAdUnitId(); load() requires its value to equal the bid adm.
     */
    const val KEY_AD_UNIT_ID = "ad_unit_id"

    /**
     * Bundle key whose value is an `ArrayList<Bundle>` — one Bundle per
     * provisioned placement. Parsed by `getGoogleWaterfallPlacements()`
     * into a list of [PlacementConfig].
     */
    const val KEY_GOOGLE_WATERFALL_PLACEMENTS = "googleWaterfallPlacements"
}
