/*
 * Runs the splash-screen startup work and then hands off to the main screen. startApp launches
 * three IO jobs on the caller's scope: database and default-country setup, a Firebase Remote
 * Config fetch that copies flags into contentAdsRemoteConfig, and device registration when no
 * token is stored. It waits for all three with joinAll. It may then pad the splash up to the
 * MAX_TIME_SPLASH budget when an ad could be shown, and finally marks the activity finished and
 * opens the main activity. getRemoteConfigMaxMillis supplies that budget both as the fetch timeout
 * floor and as the padding target.
 */
package com.tordato.countryradios.screens.splash

import com.garlano.ituner.MyApplication
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.application.AppSettingsManager
import com.garlano.ituner.preference.Preferences
import com.garlano.mytuner.dataprovider.api.API
import com.garlano.mytuner.dataprovider.api.APIResponse
import com.garlano.mytuner.dataprovider.db.objects.Country
import com.tordato.countryradios.remoteconfig.CountryRadiosUIRemoteConfig
import com.tordato.radios.egypt.R
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class SplashPresenter(
    val view: SplashView,
    val application: MyApplication,
    val contentAdsRemoteConfig: CountryRadiosUIRemoteConfig
) {
    var viewScope: CoroutineScope? = null
    /**
     * Set to true only after all startup jobs have joined and any padding delay has ended.
     */
    var startSuccess: Boolean = false

    interface SplashView

    /**
     * Must be called from a coroutine; it suspends until all three jobs finish, so errors or
     * cancellation in scope also stop the navigation at the end.
     */
    suspend fun startApp(scope: CoroutineScope) {
        val start = System.nanoTime()
        val scheduler = Dispatchers.IO
        val storage = scope.launch(scheduler) {
            application.preInitializeDatabase()
            coroutineScope {
                val defaultCountryCode = application.getString(R.string.cr_default_country)
                // A non-blank default country in resources skips geolocation and the country check
                // entirely.
                if (!defaultCountryCode.isBlank()) {
                    return@coroutineScope
                }
                // Waits at most 3000 ms for a location before reading the stored default country.
                AppSettingsManager.waitForGeolocation(3000L)
                this@coroutineScope.ensureActive()
                val defaultCode = Preferences.getDefaultCountryCode()
                val country =
                    Country.getByCountryCode(ObfuscatedApplicationBase.instance.database, defaultCode)
                // A stored code with no matching Country row triggers a recalculation of the
                // default.
                if (country == null) {
                    Timber.d("Country code does not exist, will recalculate a new value")
                    Preferences.recalcDefaultCountryCode()
                }
            }
        }
        // Throws if scope was cancelled during the first launch, so the remaining jobs are never
        // started.
        scope.coroutineContext.ensureActive()
        val remote =
            scope.launch(scheduler) {
                // The timeout is the larger of 5000 ms and the budget, e.g. MAX_TIME_SPLASH of 8
                // gives 8000 ms; on timeout the block yields null and the flags below are read
                // from whatever config is active.
                withTimeoutOrNull(
                    maxOf(
                        5000L,
                        getRemoteConfigMaxMillis()
                    )
                ) {
                    val allReady = Channel<Unit>(Channel.RENDEZVOUS)
                    val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                    settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
                    settingsBuilder.setFetchTimeoutInSeconds(5L)
                    val config = FirebaseRemoteConfig.getInstance()
                    val settings = settingsBuilder.build()
                    config.setConfigSettingsAsync(settings)
                    config.setDefaultsAsync(R.xml.remote_config_defaults)
                    val perf = FirebasePerformance.getInstance()
                    val perfTrace = perf.newTrace("REMOTE_CONFIG_FETCH")
                    perfTrace.start()
                    config.fetchAndActivate().addOnSuccessListener {
                        perfTrace.stop()
                        // The success listener is not a suspending context, so the rendezvous send
                        // runs in a child coroutine and pairs with the receive below; on fetch
                        // failure nothing is sent and only the timeout ends the wait.
                        launch {
                            allReady.send(Unit)
                        }
                    }
                    allReady.receive()
                }

                // Chega aqui cedo demais talvez?
                CountryRadiosUIRemoteConfig.getRemoteShowNearMePopup()
                contentAdsRemoteConfig.setUseFourItems(CountryRadiosUIRemoteConfig.getRemoteUseFourItems())
                contentAdsRemoteConfig.setEnablePlayerMREC(
                    CountryRadiosUIRemoteConfig.getRemoteEnablePlayerMREC()
                )
                contentAdsRemoteConfig.setRestartSplash(
                    FirebaseRemoteConfig.getInstance()
                        .getValue("SPLASH_1_HOUR").asBoolean()
                )
                contentAdsRemoteConfig.setShowNewMiniPlayer(
                    CountryRadiosUIRemoteConfig.getRemoteShowNewMiniPlayer()
                )
                contentAdsRemoteConfig.setCmpConfiguration(
                    CountryRadiosUIRemoteConfig.getRemoteCmpConfiguration()
                )
            }
        val devReg =
            scope.launch(scheduler) {
                val savedDeviceToken = Preferences.getDeviceToken()
                if (savedDeviceToken.isNullOrEmpty()) {
                    val rss = API.registerDevice(AppSettingsManager.getAppCodename(), application.getVersionName())
                    // Any failure, including the 5000 ms wait on the registration result, is
                    // swallowed and no token is saved.
                    runCatching {
                        val response =
                            rss?.get(
                                5000,
                                TimeUnit.MILLISECONDS
                            ) as APIResponse.RegisterDevice?
                        response?.deviceToken?.let {
                            Preferences.setDeviceToken(it)
                        }
                    }
                }
            }
        joinAll(storage, remote, devReg)
        val duration = System.nanoTime() - start
        val realDurationInMillis = TimeUnit.NANOSECONDS.toMillis(duration)
        // Time left in the splash budget, e.g. an 8000 ms budget minus 3000 ms of startup leaves
        // 5000 ms.
        val remnant = SplashPresenter.Companion.getRemoteConfigMaxMillis() - realDurationInMillis
        if (remnant > 0) {

            // Pads only when an ad can appear: interstitials loadable, or app-open ads enabled
            // with parameters present and the session count at or above their threshold.
            if (withContext(Dispatchers.IO) {
                    if (AdManager.canLoadInterstitials()) {
                        true
                    } else if (!AdManager.isAppOpenEnabled()) {
                        false
                    } else {
                        val splashParameters = AdManager.getAppOpenParameters()
                        val currentSession: Int =
                            MyApplication.getInstance().getAppUsageTrackerModule()
                                .getSessionsCount()
                        splashParameters != null && currentSession >= splashParameters.getShowOnSplashAfterSession()
                    }
                }) {
               delay(remnant)
            }
        }
        // The view must be a SplashActivity; the casts fail otherwise.
        startSuccess = true
        (view as SplashActivity).mInitTaskFinished = true
        (view as SplashActivity).openMainActivity()
    }

    companion object {

        @JvmStatic
        fun getRemoteConfigMaxMillis(): Long {
            // MAX_TIME_SPLASH is read in seconds; remote or default values become milliseconds,
            // and any other source falls back to 5000 ms.
            val value = FirebaseRemoteConfig.getInstance().getValue("MAX_TIME_SPLASH")
            return when (value.source) {
                FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> value.asLong() * 1000
                else -> 5000
            }
        }
    }
}
