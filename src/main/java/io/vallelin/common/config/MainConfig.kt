package io.vallelin.common.config

/**
 * The SDK's main config (held by no source file, written from its callers): MainConfigFetch
 * reads it as JSON from the SDK's preferences ("xm.mainConfig"), a default one when none is saved.
 * Only the fields that the files in the build read.
 */
data class MainConfig(val android: DroidConfig = DroidConfig())

/**
 * The config's Android part. Defaults are guesses: init at most hourly, location updates off until
 * the config enables them (LocationUpdater asks for that), then one update every five minutes at
 * balanced power; the init work every day, the EEA country list kept a week, xlog's logging at
 * its quietest (XLoggerHelper hands these on).
 */
data class DroidConfig(
    val minutesBetweenSDKInit: Long = 60,
    val isAwakeLocUpdatesEnabled: Boolean = false,
    val awakeInterval: Long = 5 * 60 * 1000L,
    val awakeSmallestDisplacement: Float = 0f,
    val priority: Int = 102,
    val awakeMaxUpdates: Int = 1,
    val initAllSDKsIntervalHours: Long = 24,
    val daysRefreshEUCountries: Long = 7,
    val stage: String = "prod",
    val logLevel: Int = android.util.Log.WARN,
    val crashPackages: List<String> = emptyList(),
    val suppressedPackages: List<String> = emptyList(),
    val isRemoteLoggingEnabled: Boolean = false,
    val isRetryEnabled: Boolean = false,
    val isLogcatEnabled: Boolean = false,
    val isSendCaughtExceptions: Boolean = false,
    val sendXLogsWithBatchSize: Boolean = false,
    val saveCaughtMinPriority: Int = android.util.Log.WARN,
    val isSaveCaughtXLogs: Boolean = false,
    val isSaveUncaughtXLogs: Boolean = false,
    val minBatchXLog: Int = 10,
    /** The IPv4 lookup's address (the real one is in no source file: a placeholder) and timeouts in seconds. */
    val ipv4Url: String = "https://ipv4.api.invalid/",
    val ipv4ConnectTimeout: Long = 10,
    val ipv4ReadTimeout: Long = 10,
    val ipv4WriteTimeout: Long = 10,
    /** True for the config made on the device; a config downloaded from the server is not. */
    val isLocal: Boolean = true
) {
    val isNotLocal: Boolean get() = !isLocal
}
