/*
 * Decides whether the Bradania SDK may start, then starts or stops it, and keeps a per-month start
 * count in shared preferences. readSdkConfig turns the remote config value into an SdkConfig, and
 * loadMonthlyCounter rolls the stored count over when the month changes. startSdk combines both
 * with the Wi-Fi and session-count checks on the IO dispatcher, then acts on the resulting command
 * back in the caller's context. The state field records whether the SDK is marked running and the
 * optional job launched for a session time limit, which each stop or new start cancels before
 * replacing.
 */
package com.tordato.bradania.wrapper

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkManager
import com.garlano.ituner.usecases.playables.PlayableRefresher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bradania.android.sdk.BradaniaSDK
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object SdkWrapper {

    /**
     * Every change builds a new WrapperState with copy, so a caller holding an earlier instance
     * keeps the old job and flag.
     */
    var state = WrapperState(isSdkRunning = false, stopSessionJob = null)


    fun loadMonthlyCounter(context: Context): MonthlyStarts {
        val prefs = context.getSharedPreferences("bradania_wrapper_prefs", Context.MODE_PRIVATE)
        val cal = Calendar.getInstance()
        // The month id packs year and month as year*100+month, so year Y in March (Calendar index
        // 2) gives Y*100+3.
        val currentMonthId = cal.get(Calendar.YEAR) * 100 + (cal.get(Calendar.MONTH) + 1)
        val storedMonthId = prefs.getInt("month_id", 0)
        val count = prefs.getInt("monthly_starts_count", 0)
        // A missing id reads as 0 and never matches, so a first run or a new month writes the
        // current id with a zero count; apply persists asynchronously while the returned value is
        // already correct.
        return if (storedMonthId == currentMonthId) {
            MonthlyStarts(currentMonthId, count)
        } else {
            prefs.edit().putInt("month_id", currentMonthId).putInt("monthly_starts_count", 0).apply()
            MonthlyStarts(currentMonthId, 0)
        }
    }

    /**
     * True when the device maker is on the excluded list
     */
    fun isExcludedManufacturer(): Boolean {
        // Build.MANUFACTURER is compared ignoring case, and an empty exclusion list yields false.
        return SdkWrapperConstants.excludedManufacturers.any { it.equals(Build.MANUFACTURER, ignoreCase = true) }
    }

    /**
     * Returns a disabled default unless the value came from the remote source, so in-app defaults
     * or a failed fetch can never enable the SDK.
     */
    fun readSdkConfig(): SdkConfig {
        val config = FirebaseRemoteConfig.getInstance()
        val allConfigs = config.all
        val configValue = config.getValue("INIT_BRADANIA_SDK_2")
        
        if (allConfigs.containsKey("INIT_BRADANIA_SDK_2") && 
            configValue.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            val jsonString = configValue.asString()
            // A value that is not a JSON object does not throw here; runCatching turns the parse
            // error into null and the boolean fallback below.
            val parsed = runCatching { JSONObject(jsonString) }.getOrNull()
            return if (parsed != null) {
                SdkConfig(
                    enabled = parsed.optBoolean("sdkEnabled", false),
                    wifiOnly = parsed.optBoolean("startWifiOnly", false),
                    minSessions = parsed.optInt("minSessionCountToStart", 2),
                    maxStartsPerMonth = parsed.optInt("maxStartsPerMonth", 0),
                    maxMinutesPerSession = parsed.optInt("maxMinutesPerSession", 0),
                    maxZappingsPerMonth = parsed.optInt("maxZappingsPerMonth", 0)
                )
            } else {
                // A plain non-JSON value such as "true" still enables the SDK, with the same
                // defaults the JSON branch would use.
                SdkConfig(
                    enabled = configValue.asBoolean(),
                    wifiOnly = false,
                    minSessions = 2,
                    maxStartsPerMonth = 0,
                    maxMinutesPerSession = 0,
                    maxZappingsPerMonth = 0
                )
            }
        } else {
            return SdkConfig(
                enabled = false,
                wifiOnly = false,
                minSessions = 2,
                maxStartsPerMonth = 0,
                maxMinutesPerSession = 0,
                maxZappingsPerMonth = 0
            )
        }
    }

    /**
     * Best-effort disable. Failures are silently ignored.
     */
    fun disableComponents(context: Context) {
        for (className in listOf<String>()) {
            runCatching {
                val component = ComponentName(context, className)
                context.packageManager.setComponentEnabledSetting(
                    component,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }

        // Cancellation is by tag, so only work enqueued under one of SdkWrapperConstants.workTags
        // stops; an error from WorkManager.getInstance or a cancel call ends the loop without
        // reporting.
        runCatching {
            val wm = WorkManager.getInstance(context)
            for (tag in SdkWrapperConstants.workTags) {
                wm.cancelAllWorkByTag(tag)
            }
        }
    }

    /**
     * Disables the SDK on excluded devices or when the remote config does not enable it.
     */
    suspend fun checkAndDisable(context: Context) {
        // The manufacturer check comes first, so excluded devices are disabled without reading
        // remote config at all.
        if (isExcludedManufacturer()) {
            disableComponents(context)
            return
        }

        val config = withContext(Dispatchers.IO) {
            readSdkConfig()
        }

        // Only disables; turning components back on happens solely in startSdk's StartSdk branch.
        if (!config.enabled) {
            disableComponents(context)
        }
    }

    suspend fun startSdk(activity: AppCompatActivity, sessionCount: Int, minutesSinceLastZapping: Long) {
        // Decide in the background whether the SDK may run
        val evaluation = withContext(Dispatchers.IO) {
            val config = readSdkConfig()
            val monthlyCounter = loadMonthlyCounter(activity.applicationContext)

            val maxMonthlyDispatch = config.maxStartsPerMonth
            val currentMonthlyCount = monthlyCounter.count

            val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, getNetworkCapabilities gives null, and the == true
            // comparison turns that into "not on Wi-Fi".
            val onWifi = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

            // Every condition must hold: with enabled true, wifiOnly false, minSessions 2,
            // maxStartsPerMonth 5 and sessionCount 3, a stored count of 4 allows a start but a
            // count of 5 does not, because 5 < 5 fails.
            val canDispatch = config.enabled &&
                (!config.wifiOnly || onWifi) &&
                sessionCount >= config.minSessions &&
                (maxMonthlyDispatch <= 0 || currentMonthlyCount < maxMonthlyDispatch)

            when {
                canDispatch -> SdkEvaluation(StartSdk(config.maxMinutesPerSession))
                else -> SdkEvaluation(StopSdk)
            }
        }

        // Code from here runs after withContext returns, so it is back on the dispatcher that
        // called startSdk.
        when (val action = evaluation.command) {
            is StopSdk -> {
                // Marks the SDK stopped, cancels any pending session-timeout job and clears it, so
                // no earlier timeout fires after the stop.
                state = state.copy(isSdkRunning = false)
                state.stopSessionJob?.cancel()
                state = state.copy(stopSessionJob = null)
                disableComponents(activity)
            }
            is StartSdk -> {
                state = state.copy(isSdkRunning = true)

                for (className in listOf<String>()) {
                    runCatching {
                        val component = ComponentName(activity, className)
                        val currentState = activity.packageManager.getComponentEnabledSetting(component)
                        if (currentState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                            activity.packageManager.setComponentEnabledSetting(
                                component,
                                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                                PackageManager.DONT_KILL_APP
                            )
                        }
                    }
                }

                // Runs after isSdkRunning is set, so the state already reads as running while init
                // executes.
                BradaniaSDK.init(activity)

                // Count this start for the current month
                val ctx = activity.applicationContext
                // The counter is reloaded rather than reused from the evaluation, so a month
                // rollover in between resets before the increment; the new count is the loaded
                // count plus one.
                val monthlyCounter = loadMonthlyCounter(ctx)
                ctx.getSharedPreferences("bradania_wrapper_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("month_id", monthlyCounter.monthId)
                    .putInt("monthly_starts_count", monthlyCounter.count + 1)
                    .apply()

                val timeout = action.timeoutMinutes
                // Any previous timeout job is cancelled first, so at most one job tracked in state
                // is pending after each start.
                state.stopSessionJob?.cancel()
                state = state.copy(stopSessionJob = null)
                if (timeout > 0) {
                    // The job runs in a fresh scope on Main.immediate, not tied to the activity's
                    // lifecycle, and is stopped only through stopSessionJob.
                    state = state.copy(stopSessionJob = CoroutineScope(Dispatchers.Main.immediate).launch(block = PlayableRefresher(timeout, activity, null)))
                }
            }
        }
    }
}
