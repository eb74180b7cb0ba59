package io.vallelin.xlog.data

/**
 * xlog's settings (held by no source file, written from LogRepository, which reads them; the
 * library component is handed them): who is logging, what is kept and when batches go out. Only
 * the fields read; the defaults are guesses (nothing kept or sent until a setting turns it on).
 */
data class ConfigSettings(
    val install_id: String = "",
    val sdkVersion: String = "",
    val logLevel: Int = android.util.Log.WARN,
    val remoteLogEnabled: Boolean = false,
    val retryEnabled: Boolean = false,
    val logcatEnabled: Boolean = false,
    val saveCaughtXLogs: Boolean = false,
    val saveUncaughtXLogs: Boolean = false,
    val sendXLogsWithBatchSize: Boolean = false,
    val batchMin: Int = 10,
    val batchMax: Int = 50,
    val logBatchMin: Int = 10,
    val logBatchMax: Int = 50,
    /** Seconds between exception flushes. */
    val flushInterval: Long = 60
)
