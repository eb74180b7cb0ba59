package com.mibefen.sdk.engine

/** Why an ad was blocked or reported. */
enum class AdBlockReason {
    /** The ad unit is on the blocklist of the SDK's config. */
    BLOCKED_AD_UNIT,

    /** The network that filled the request is on the blocklist. */
    BLOCKED_AD_SOURCE,

    /** A text of the ad holds a blocked word. */
    BLOCKED_CONTENT,

    /** The publisher's debug config blocks every ad. */
    DEBUG_BLOCK_ALL,
    APP_EXPERIENCE_CLICKS_THRESHOLD,
    APP_EXPERIENCE_FORCE_CLOSE_AD;

    /** The number reports carry. */
    val id: Int get() = ordinal + 1
}
