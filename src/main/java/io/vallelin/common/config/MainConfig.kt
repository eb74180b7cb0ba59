package io.vallelin.common.config

/**
 * The SDK's main config (absent from the first commit, written from its callers): MainConfigFetch
 * reads it as JSON from the SDK's preferences ("xm.mainConfig"), a default one when none is saved.
 * Only the fields that the files in the build read.
 */
data class MainConfig(val android: DroidConfig = DroidConfig())

/**
 * The config's Android part. Defaults are guesses: init at most hourly, location updates off until
 * the config enables them (LocationUpdater asks for that), then one update every five minutes at
 * balanced power.
 */
data class DroidConfig(
    val minutesBetweenSDKInit: Long = 60,
    val isAwakeLocUpdatesEnabled: Boolean = false,
    val awakeInterval: Long = 5 * 60 * 1000L,
    val awakeSmallestDisplacement: Float = 0f,
    val priority: Int = 102,
    val awakeMaxUpdates: Int = 1
)
