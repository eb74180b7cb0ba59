/*
 * Holds app-wide settings as one process-wide object, and init must run before anything reads its
 * late-initialised fields, because isFree, isPaid and the geolocation fetch depend on them.
 * getGeolocationCodes raises a loading flag and then takes one of two paths: it reuses a location
 * cached in preferences if it is under two days old, or it asks the API and lets the callback
 * store the answer. waitForGeolocation polls that flag, and isGeolocationPermitted matches a
 * radio's codes against the stored location. The object also loads the home tabs, opens the rater
 * and shows a remote-config message once.
 */
package com.garlano.ituner.application

import android.app.Application
import com.garlano.ituner.appunlock.AppUnlockRepository
import com.garlano.ituner.usagetracker.AppUsageTrackerModule
import com.garlano.itunerlib.R
import com.garlano.mytuner.dataprovider.api.API
import com.garlano.mytuner.dataprovider.api.APIResponse
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

object AppSettingsManager {

    /** The manager itself, in the form the other version's Java callers use. */
    @JvmStatic
    fun getInstance(): AppSettingsManager = this

    // app settings
    lateinit var appCodename: String
        /**
         * Only init writes it, and reading it before init throws
         * UninitializedPropertyAccessException.
         */
        private set
    lateinit var appStoreUrl: String
        private set
    /** The store page of the app's paid edition, where a build sells one; none here, so a pro purchase goes in-app. */
    var proUrl: String? = null

    private lateinit var appUnlockRepository: AppUnlockRepository
    private lateinit var appUsageTracker: AppUsageTrackerModule

    /** The server's home tabs that initHomeConfiguration fetched; empty until then, when the legacy home screens show their default tabs. */
    @Volatile
    var remoteTabs: List<APIResponse.HomeTab> = emptyList()
        private set

    /** Fetches the server's home tabs (the legacy AppInitService's start, on its worker thread); a failed request keeps the last ones. */
    fun initHomeConfiguration(context: android.content.Context) {
        // A non-null result replaces the whole list, and @Volatile lets readers on other threads
        // see the new list.
        io.ktor.util.pipeline.k.d(context, androidx.compose.runtime.i0(16).invoke() as com.squareup.moshi.Moshi)?.let { remoteTabs = it }
    }

    /**
     * Written by either the cached path or the API callback, and read without locks by
     * waitForGeolocation and isGeolocationPermitted.
     */
    @Volatile
    internal var geolocation: APIResponse.Geolocation? = null
    @Volatile
    internal  var loadingGeolocation = false

    /**
     * If no load is in progress, it returns the current value at once. Otherwise it checks every
     * 100 ms and returns null if the timeout passes first; for example, with timeoutMs 250 and the
     * flag stuck, it checks near 0, 100 and 200 ms and then gives null.
     */
    suspend fun waitForGeolocation(timeoutMs: Long = Long.MAX_VALUE): APIResponse.Geolocation? {
        if (!loadingGeolocation) return this.geolocation

        // keeps waiting until Geolocation API is done with loading the new location
        return coroutineScope {
            withTimeoutOrNull(timeoutMs) {
                while (loadingGeolocation) {
                    delay(100)
                }
                // This can be null after a failed request or a null answer.
                geolocation
            }
        }
    }

    fun getGeolocationCodes(application: Application) {
        // Raised before any check so that waiters block from the start; the cached return path and
        // both callbacks lower it.
        loadingGeolocation = true
        val lastTimestamp = PreferencesHelpers.getLongSetting(application, R.string.pref_key_location_ip_last_timestamp, 0)
        // A missing timestamp reads as 0, which makes the age huge. For example, an entry saved 30
        // hours ago is 108,000,000 ms old, which is under 172,800,000, so the cache is used.
        val shouldUpdate = System.currentTimeMillis() - lastTimestamp > 2L * 24 * 60 * 60 * 1000  // two days in millis

        if (lastTimestamp != 0L && !shouldUpdate) {
            try {
                val latitudeStr = PreferencesHelpers.getStringSetting(application, R.string.pref_key_location_ip_latitude)
                val longitudeStr = PreferencesHelpers.getStringSetting(application, R.string.pref_key_location_ip_longitude)
                val geocodesStr = PreferencesHelpers.getStringSetting(application, R.string.pref_key_location_ip_geocodes)
                // All three strings must be present; otherwise the code falls through to the API
                // request.
                if (latitudeStr.isNotBlank() && longitudeStr.isNotBlank() && geocodesStr.isNotBlank()) {
                    val cachedGeolocation = APIResponse.Geolocation()
                    cachedGeolocation.latitude = (latitudeStr.toDouble())
                    cachedGeolocation.longitude = longitudeStr.toDouble()
                    // This reverses the comma join written by the success callback below.
                    val codesList = geocodesStr.split(",").toTypedArray()
                    cachedGeolocation.codes = codesList
                    geolocation = cachedGeolocation
                    loadingGeolocation = false
                    return
                }
            } catch (ignored: Throwable) {
            }
        }

        // no valid cached location, fetch it from the API
        val future = API.getGeolocationCodes(appCodename)

        val callback = object : FutureCallback<APIResponse.Geolocation> {
            override fun onSuccess(result: APIResponse.Geolocation?) {

                // Assigned even when null, which clears an earlier location.
                geolocation = result

                // Only a non-null result is saved, stamped with the current time, which restarts
                // the two-day window.
                result?.let {
                    PreferencesHelpers.setBatchSettings(application) { editor ->
                        val timestamp = System.currentTimeMillis()
                        editor.putString(application.getString(R.string.pref_key_location_ip_latitude), result.latitude.toString())
                        editor.putString(application.getString(R.string.pref_key_location_ip_longitude), result.longitude.toString())
                        editor.putString(application.getString(R.string.pref_key_location_ip_geocodes), result.codes.joinToString(","))
                        editor.putLong(application.getString(R.string.pref_key_location_ip_last_timestamp), timestamp)
                    }
                }
                // Lowered only after the location and preferences are written, so a waiter wakes
                // to the new value.
                loadingGeolocation = false

                // The event goes out after the state is set, so listeners that read geolocation
                // get the update.
                EventsHelper.sendEvent(application, "com.garlano.mytuner.location.LOCATION_UPDATED")
            }

            override fun onFailure(t: Throwable) {
                // A failure leaves geolocation at its earlier value.
                loadingGeolocation = false
            }
        }
        // The callback runs on whichever thread completes the future.
        val executor = MoreExecutors.directExecutor()
        Futures.addCallback(future, callback, executor)
    }

    /**
     * Calling it again overwrites all four fields.
     */
    fun init(
            appCodename: String,
            appStoreUrl: String,
            unlockRepository: AppUnlockRepository,
            appUsageTracker: AppUsageTrackerModule,
    ) {
        this.appCodename = appCodename
        this.appStoreUrl = appStoreUrl
        this.appUnlockRepository = unlockRepository
        this.appUsageTracker = appUsageTracker
    }

    /**
     * The purchase state is read fresh on each call, so both answers follow the repository's
     * current state.
     */
    fun isFree() = !appUnlockRepository.isAppPurchased()

    fun isPaid() = appUnlockRepository.isAppPurchased()

    /**
     * Returns false only when a radio lists codes and none of them is among the location's codes.
     * For example, a location with [IT, EU] rejects "US,CA" and accepts "EU". Anything that is not
     * a radio, a missing location or an empty code list gives true.
     */
    fun isGeolocationPermitted(playable: Playable?): Boolean {
        val geo = geolocation

        val geolNewCodes = geo?.codes
        if (playable is Radio && geolNewCodes != null) {
            val radio = playable
            val newCodes = radio.geolocationCodes
            if (newCodes != null && newCodes.isNotEmpty()) {
                val geolCodes = ArrayList<String>()
                geolCodes.addAll(listOf(*geolNewCodes))

                val codes = listOf(*newCodes.split(",").toTypedArray())

                // Keeps only the codes found in both lists.
                geolCodes.retainAll(codes)
                return geolCodes.isNotEmpty()
            }
        }
        return true
    }

    /**
     * Opens the rater of the same version (activities/RaterActivity) on the legacy main screen's
     * SHOW_RATER event, unless the user dismissed it there (pref_key_other_rater_dismissed).
     */
    fun showRater(activity: android.app.Activity) {
        // The preference defaults to false, so the rater opens until the user dismisses it.
        if (PreferencesHelpers.getBooleanSetting(activity, R.string.pref_key_other_rater_dismissed, false)) return
        activity.startActivity(android.content.Intent(activity, com.garlano.ituner.application.activities.RaterActivity::class.java))
    }

    /**
     * Shows, once, the message of the partner promotion (AppTurbo) that the remote config's
     * APPTURBO_MESSAGE publishes; nothing while that is empty.
     */
    fun showAppTurboMessage(activity: android.app.Activity) {
        val message = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("APPTURBO_MESSAGE")
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
        // The message text itself is stored, so the same text shows once and a newly published
        // text shows again.
        if (message.isEmpty() || prefs.getString("appturbo_message_shown", null) == message) return
        // The record is saved before the dialog appears, and apply writes it in the background.
        prefs.edit().putString("appturbo_message_shown", message).apply()
        android.app.AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
