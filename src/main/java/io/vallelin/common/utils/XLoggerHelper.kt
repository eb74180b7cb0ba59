/*
 * Builds and installs the XLogger from the Android section of the fetched main config. Both public
 * entry points go through initialize. It gets a fresh builder from provideLoggerBuilder, then
 * calls init on first use or reinitialize on later calls, with each step done while holding this
 * object's lock.
 */
package io.vallelin.common.utils

import android.content.Context
import io.vallelin.common.config.DroidConfig
import io.vallelin.xlog.XLogger

object XLoggerHelper {

    fun initializeWithRemoteConfigOnly(context: Context) {
        val mainConfig = MainConfigFetch.getConfig(context)
        val config = mainConfig.android

        // When isNotLocal is false, this does nothing: no init and no reinitialize.
        config.takeIf { it.isNotLocal }?.apply {
            initialize(context, this)
        }
    }

    /**
     * When no config is passed, the default argument fetches the config again on each call.
     */
    fun initialize(context: Context,
                   droidConfig: DroidConfig = MainConfigFetch.getConfig(context).android) {

        if (!XLogger.isInitialized()) {
            synchronized(this) {
                provideLoggerBuilder(context, droidConfig).build().init()
            }
        } else {
            synchronized(this) {
                XLogger.getInstance().reinitialize(provideLoggerBuilder(context, droidConfig))
            }
        }
    }

    fun provideLoggerBuilder(context: Context, droidConfig: DroidConfig): XLogger.Builder {

        // If the manifest lookup returns null, an empty key is passed instead of null.
        val apiKey = MyManifestUtils.getValueWithKey(context, "io.xmode.ApiKey")
                ?: ""

        val builder: XLogger.Builder = XLogger.Builder()
                .setLogLevel(droidConfig.logLevel)
                .setApplication(context.applicationContext)
                .setCrashPackage(droidConfig.crashPackages)
                .setSuppressedPackages(droidConfig.suppressedPackages)
                .setSdkVersion(getSdkVersion())

        // Every setting after the API key comes from droidConfig.
        return builder.setExceptionApiKey(apiKey)
                .setInstall_id(currentInstallIdAndGenerateIfNeeded(context))
                .setRemoteLogEnabled(droidConfig.isRemoteLoggingEnabled)
                .setRetryEnabled(droidConfig.isRetryEnabled)
                .setLogcatEnabled(droidConfig.isLogcatEnabled)
                .setSendCaughtExceptions(droidConfig.isSendCaughtExceptions)
                .setSendXLogsWithBatchSize(droidConfig.sendXLogsWithBatchSize)
                .setSaveCaughtMinPriority(droidConfig.saveCaughtMinPriority)
                .setSaveCaughtXLogs(droidConfig.isSaveCaughtXLogs)
                .setSaveUncaughtXLogs(droidConfig.isSaveUncaughtXLogs)
                .setBatchMinimum(droidConfig.minBatchXLog)
    }
}
