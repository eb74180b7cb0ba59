package com.mibefen.sdk.engine.adformat

/** The kind of markup an ad's creative comes in. */
enum class AdDataType {
    UNKNOWN,
    JSON,
    MRAID,
    VAST
}
