package io.cloudx.adapter.mintegral

// Version constants
const val AdapterVersion = "17.1.61.1" // version of our custom Mintegral partner mediation adapter
/**
 * The adapter version is this SDK version plus one extra adapter build segment.
 */
const val MintegralSdkVersion = "17.1.61" // version of Mintegral's native SDK
