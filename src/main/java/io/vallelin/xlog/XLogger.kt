package io.vallelin.xlog

import android.content.Context
import io.vallelin.xlog.data.ConfigSettings
import io.vallelin.xlog.data.LogRepository
import io.vallelin.xlog.di.component.DaggerLibraryComponent

/**
 * xlog's logger (held by no source file, written from XLoggerHelper, which builds and
 * re-initialises it, and the exception client, which reads its key): one instance once init() has
 * run, holding the settings its Builder was given as xlog's ConfigSettings. init() has xlog's
 * library component fill its crash manager and log repository (from its application and those
 * settings) and makes the crash manager the handler of uncaught exceptions.
 */
class XLogger private constructor(builder: Builder) {

    @Volatile
    var configSettings: ConfigSettings = builder.configSettings()
        private set

    @Volatile
    var exceptionApiKey: String = builder.exceptionApiKey
        private set

    var crashPackages: List<String> = builder.crashPackages
        private set

    var suppressedPackages: List<String> = builder.suppressedPackages
        private set

    var application: Context? = builder.application
        private set

    var crashManager: CrashManager? = null

    var logRepository: LogRepository? = null

    fun init() {
        application?.let { context ->
            DaggerLibraryComponent.builder()
                .bindContext(context)
                .bindConfigSettings(configSettings)
                .build()
                .inject(this)
        }
        crashManager?.let { Thread.setDefaultUncaughtExceptionHandler(it) }
        instance = this
    }

    /** Takes the settings of the given builder in place of the current ones. */
    fun reinitialize(builder: Builder) {
        configSettings = builder.configSettings()
        exceptionApiKey = builder.exceptionApiKey
        crashPackages = builder.crashPackages
        suppressedPackages = builder.suppressedPackages
        application = builder.application ?: application
    }

    companion object {
        @Volatile
        private var instance: XLogger? = null

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        fun getInstance(): XLogger = instance ?: throw IllegalStateException("XLogger is not initialized")
    }

    class Builder {
        internal var application: Context? = null
        internal var exceptionApiKey: String = ""
        internal var crashPackages: List<String> = emptyList()
        internal var suppressedPackages: List<String> = emptyList()
        private var settings = ConfigSettings()
        private var sendCaughtExceptions = false
        private var saveCaughtMinPriority = android.util.Log.WARN

        fun setLogLevel(logLevel: Int) = apply { settings = settings.copy(logLevel = logLevel) }
        fun setApplication(application: Context) = apply { this.application = application }
        fun setCrashPackage(packages: List<String>) = apply { crashPackages = packages }
        fun setSuppressedPackages(packages: List<String>) = apply { suppressedPackages = packages }
        fun setSdkVersion(sdkVersion: String) = apply { settings = settings.copy(sdkVersion = sdkVersion) }
        fun setExceptionApiKey(key: String) = apply { exceptionApiKey = key }
        fun setInstall_id(installId: String) = apply { settings = settings.copy(install_id = installId) }
        fun setRemoteLogEnabled(enabled: Boolean) = apply { settings = settings.copy(remoteLogEnabled = enabled) }
        fun setRetryEnabled(enabled: Boolean) = apply { settings = settings.copy(retryEnabled = enabled) }
        fun setLogcatEnabled(enabled: Boolean) = apply { settings = settings.copy(logcatEnabled = enabled) }
        fun setSendCaughtExceptions(send: Boolean) = apply { sendCaughtExceptions = send }
        fun setSendXLogsWithBatchSize(send: Boolean) = apply { settings = settings.copy(sendXLogsWithBatchSize = send) }
        fun setSaveCaughtMinPriority(priority: Int) = apply { saveCaughtMinPriority = priority }
        fun setSaveCaughtXLogs(save: Boolean) = apply { settings = settings.copy(saveCaughtXLogs = save) }
        fun setSaveUncaughtXLogs(save: Boolean) = apply { settings = settings.copy(saveUncaughtXLogs = save) }
        fun setBatchMinimum(minimum: Int) = apply { settings = settings.copy(batchMin = minimum, logBatchMin = minimum) }

        internal fun configSettings(): ConfigSettings = settings

        fun build(): XLogger = XLogger(this)
    }
}
