/*
 * Serves as the SDK's public entry point. It turns the SDK on or off, starts its init work, and
 * sends GDPR consent requests and status queries. Initialization first checks location permission,
 * then queues a one-time InitWorker and a periodic one whose interval comes from the fetched
 * config. Status listeners live in a shared copy-on-write list guarded by this object's monitor.
 * Opt-in answers are cached in shared preferences under a per-advertising-ID key, so a repeated
 * opt-in for the same ID returns success without a network call, while a successful opt-out
 * deletes that entry.
 */
package io.vallelin.locs.xdk.initialize

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.common.util.concurrent.ListenableFuture

import io.vallelin.common.storage.SharedPrefsHelper
import io.vallelin.common.utils.AdvertiserUtils
import io.vallelin.common.utils.getCountryCode
import io.vallelin.common.utils.MainConfigFetch
import io.vallelin.common.utils.PermissionUtils
import io.vallelin.common.utils.XLoggerHelper
import io.vallelin.locs.xdk.gdpr.ConsentCallback
import io.vallelin.locs.xdk.gdpr.ConsentResult
import io.vallelin.locs.xdk.gdpr.GDPRRegionCallback
import io.vallelin.locs.xdk.gdpr.GDPRRegionResult
import io.vallelin.locs.xdk.gdpr.RequestResult
import io.vallelin.locs.xdk.gdpr.Result
import io.vallelin.locs.xdk.gdpr.StatusCallback
import io.vallelin.locs.xdk.models.Duration
import io.vallelin.locs.xdk.utils.GDPRUtils
import io.vallelin.locs.xdk.utils.InitializationUtils
import io.vallelin.locs.xdk.utils.LocationUtils
import io.vallelin.locs.xdk.utils.SharedPrefsUtil
import io.vallelin.locs.xdk.work.types.XInitWorkType
import io.vallelin.locs.xdk.work.workers.XWorkSchedule
import io.vallelin.locs.xdk.work.workers.init.InitWorker
import io.vallelin.networkmodule.data.ConsentType
import io.vallelin.networkmodule.utils.NetworkHelper
import io.vallelin.xlog.XLog
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

object AndroidXDK {

    /**
     * Tag passed to android.util.Log in retryInitializeIfEnabledWithDelay, which logs there
     * instead of through XLog.
     */
    const val ANDROIDXDK = "AndroidXDK"

    /**
     * The copy-on-write list lets sendAndroidXDKStatus iterate while the list changes. The
     * synchronized blocks also keep each contains-then-modify check atomic, so a callback is
     * stored at most once.
     */
    internal val androidXdkStatusCallbacks = CopyOnWriteArrayList<AndroidXDKStatusCallback>()


    /**
     * Prefix of the opt-in cache key. getOptinPreferenceKey joins it to the advertising ID with a
     * colon.
     */
    const val KEY_GDRP_USER = "gdpr"

    @JvmStatic
    fun initialize(context: Context) {
        // The logging helper is set up before the first XLog call in this path.
        XLoggerHelper.initialize(context)
        XLog.i("initialize")
        // Without location permission, no work is queued. Listeners are notified instead, and
        // initialize has to be called again once permission is granted.
        if (PermissionUtils.locationPermissionNotGranted(context)) {
            AndroidXDKStatusHelper.notifyLocationPermissionMissing()
        } else {
            checkForListenableFuture()
            // The one-time run is gated by its frequency enforcer and is queued before the
            // periodic schedule is set up.
            enqueueInitWorker(context)
            scheduleInitWorker(context)
        }

    }

    @JvmStatic
    fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(LifecycleCallbackHelper.activityLifecycleCallbacks)
        initialize(application.applicationContext)
    }

    @JvmStatic
    fun initializeIfEnabled(context: Context) {
        XLog.i("initializeIfEnabled")
        // isEnabled reads the flag set by enable. If it is unset, only a warning is logged and
        // nothing is queued.
        if (isEnabled(context)) {
            initialize(context)
        } else {
            XLog.w("Please call this method after calling .enable(), or simply use enableAndInitialize. Also make sure you initialize after getting location permission from the user.")
        }
    }

    @JvmStatic
    fun initializeIfEnabled(application: Application) {
        application.registerActivityLifecycleCallbacks(LifecycleCallbackHelper.activityLifecycleCallbacks)
        initializeIfEnabled(application.applicationContext)
    }

    @JvmStatic
    fun addAndroidXDKStatusCallback(androidXDKStatusCallback: AndroidXDKStatusCallback) {
        // The check and the add share one lock, so concurrent registration of the same callback
        // cannot insert it twice.
        synchronized(this) {
            if (!androidXdkStatusCallbacks.contains(androidXDKStatusCallback)) {
                androidXdkStatusCallbacks.add(androidXDKStatusCallback)
            }
        }
    }

    @JvmStatic
    fun removeAndroidXDKStatusCallback(androidXDKStatusCallback: AndroidXDKStatusCallback) {
        synchronized(this) {
            if (androidXdkStatusCallbacks.contains(androidXDKStatusCallback)) {
                androidXdkStatusCallbacks.remove(androidXDKStatusCallback)
            }
        }
    }

    @JvmStatic
    fun removeAllAndroidXDKStatusCallbacks() {
        synchronized(this) {
            if (androidXdkStatusCallbacks.isNotEmpty()) {
                androidXdkStatusCallbacks.clear()
            }
        }
    }

    internal fun sendAndroidXDKStatus(androidXDKResult: AndroidXDKResult) {
        synchronized(this) {
            // Each callback runs on the caller's thread while the lock is held. Add, remove or
            // clear calls from other threads wait until every listener has been notified.
            for (callback in androidXdkStatusCallbacks) {
                callback.onResult(androidXDKResult)
            }
        }
    }

    /**
     * Only to be used for exceptional edge cases,
     * please call AndroidXDK.initializeIfEnabled(context)
     * where needed
     */
    fun retryInitializeIfEnabledWithDelay(context: Context) {
        // Logged only when the SDK is not enabled.
        if (!isEnabled(context)) {
            Log.e(ANDROIDXDK, "You need to call AndroidXDK().enable() before using this method")
            return
        }
        // Queues one InitWorker run with a four-minute Duration, and only if the retry frequency
        // enforcer allows it. The disabled case has already returned above.
        AndroidXDKHelper.enqueueOneTimeWorkIfShouldRun(
                frequencyEnforcer = InitializationUtils.provideInitRetryFrequencyEnforcer(context),
                workerClass = InitWorker::class.java,
                duration = Duration(4, TimeUnit.MINUTES)
        )
    }

    /**
     * Reads the persisted enabled flag through InitializationUtils. Nothing in this object caches
     * it.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = InitializationUtils.sdkEnabled(context)

    /**
     * Must be called before initialize for SDK to run.
     *
     */
    @JvmStatic
    fun enable(context: Context): Boolean {
        // also only logs after enableSDK returns, so the returned Boolean is unchanged.
        return InitializationUtils.enableSDK(context).also {
            XLog.i("enable")
        }
    }

    /**
     * Enables the SDK and initializes it if enabled.
     *
     */
    @JvmStatic
    fun enableAndInitialize(context: Context) {
        enable(context)
        // initializeIfEnabled checks the flag again, so if enableSDK did not set it, nothing is
        // initialized and a warning is logged.
        initializeIfEnabled(context)
    }

    /**
     * Calling disable makes SDK inactive on subsequent runs.
     *
     * Call disable at your own risk!
     */
    @JvmStatic
    fun disable(context: Context): Boolean {
        return InitializationUtils.disableSDK(context).also {
            XLog.i("disable")
        }
    }


    /**
     * Deactivates SDK.
     *
     */
    @JvmStatic
    fun deactivate(context: Context) {
        XLog.i("deactivate")
        // Reuses the InitWorker class, but gates it with a deactivation-specific frequency
        // enforcer and passes no Duration.
        AndroidXDKHelper.enqueueOneTimeWorkIfShouldRun(
                frequencyEnforcer = InitializationUtils.provideDeactivationFrequencyEnforcer(context),
                workerClass = InitWorker::class.java
        )
    }

    /**
     * Deactivates and disables SDK
     *
     */
    @JvmStatic
    fun deactivateAndDisable(context: Context) {
        // The deactivation work is queued before the enabled flag is cleared.
        deactivate(context)
        disable(context)
    }

    @JvmStatic
    fun requestGDPROptOut(
            context: Context,
            statusCallback: StatusCallback
    ) = optRequestAsync(context, statusCallback, consented = false)

    @JvmStatic
    fun requestGDPROptIn(
            context: Context,
            statusCallback: StatusCallback
    ) = optRequestAsync(context, statusCallback, consented = true)

    @JvmStatic
    fun requestGDPRStatus(
            context: Context,
            consentCallback: ConsentCallback
    ) {
        // doAsync moves the sync version onto a background thread. The callback then comes either
        // from the Rx main-thread observer or, when the advertising ID is null, directly from that
        // background thread.
        doAsync { requestGDPRStatusSync(context, consentCallback) }
    }

    @JvmStatic
    fun requestGDPRStatusSync(
            context: Context,
            consentCallback: ConsentCallback
    ) {
        // A null advertising ID yields an ERROR result, and no request is made.
        val gaid = AdvertiserUtils.getGoogleAdvertisingId(context)

        if (gaid == null) {
            consentCallback.onResult(
                    ConsentResult(ConsentType.ERROR).apply {
                        throwable = Throwable("GAID is null")
                    }
            )
        }else {
            // The policy is fetched on a new thread, and results are delivered on the main thread.
            NetworkHelper.getInstance(context)
                    .optantsRepository
                    .getObservablePolicy(gaid)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ policy ->
                        val status = policy?.gdpr
                        // A null policy or a null gdpr field is reported as ERROR. The message
                        // includes the ID and the raw policy.
                        if (status == null) {
                            consentCallback.onResult(
                                    ConsentResult(ConsentType.ERROR).apply {
                                        throwable = Throwable(
                                                "Are you in a GDPR region? " +
                                                        "gaid=$gaid, result=$policy"
                                        )
                                    }
                            )
                        } else {
                            // The gdpr value is used as an ordinal index into ConsentType; for
                            // example, 0 selects the first declared constant.
                            consentCallback.onResult(
                                    ConsentResult(
                                            ConsentType.values()[status]
                                    )
                            )
                        }
                    }, {
                        // Errors emitted by the observable are passed through unchanged as the
                        // result's throwable.
                        consentCallback.onResult(
                                ConsentResult(ConsentType.ERROR).apply {
                                    throwable = it
                                }
                        )
                    })
        }
    }

    @JvmStatic
    fun isCurrentlyInGDPR(
            context: Context,
            gdprRegionCallback: GDPRRegionCallback
    ) {
        // isInGDPRCountry runs off the main thread, and both outcomes are posted back with
        // uiThread. On failure the region flag is null and the throwable is attached.
        doAsync {
            try {
                val isCurrentlyInGDPRRegion = GDPRUtils.provideGDPRHelper(
                        context = context
                ).isInGDPRCountry()
                uiThread {
                    gdprRegionCallback.onResult(
                            GDPRRegionResult(isCurrentlyInGDPRRegion = isCurrentlyInGDPRRegion)
                    )
                }
            } catch (throwable: Throwable) {
                uiThread {
                    gdprRegionCallback.onResult(
                            GDPRRegionResult(isCurrentlyInGDPRRegion = null).apply {
                                this.throwable = throwable
                            }
                    )
                }
            }
        }
    }

    /**
     * An explicit gaid skips the lookup. Otherwise the ID is read inside the doAsync block, off
     * the caller's thread, using the same preferences passed to optRequest.
     */
    fun optRequestAsync(
            context: Context,
            statusCallback: StatusCallback,
            consented: Boolean,
            scheduler: Scheduler = Schedulers.newThread(),
            sharedPreferences: SharedPreferences = SharedPrefsUtil.provideSharedPrefs(context),
            gaid: String? = null
    ) {
        doAsync {
            optRequest(
                    context = context,
                    statusCallback = statusCallback,
                    consented = consented,
                    scheduler = scheduler,
                    sharedPreferences = sharedPreferences,
                    gaid = gaid ?: AdvertiserUtils.getGoogleAdvertisingId(context, sharedPreferences)
            )
        }
    }

    /**
     * The default for gaid can use sharedPreferences because earlier parameters are in scope for
     * later default expressions.
     */
    fun optRequest(
            context: Context,
            statusCallback: StatusCallback,
            consented: Boolean,
            scheduler: Scheduler = Schedulers.newThread(),
            sharedPreferences: SharedPreferences = SharedPrefsUtil.provideSharedPrefs(context),
            gaid: String? = AdvertiserUtils.getGoogleAdvertisingId(context, sharedPreferences)
    ) {
        // Location, country code and GDPR region are computed before the gaid check, so they are
        // computed even when the request ends in ERROR.
        val location = LocationUtils.provideMostRecentLocation(context)
        val countryCode = getCountryCode(context, location)
        val gdprUtils = GDPRUtils.provideGDPRHelper(context)
        // The same location reading feeds both the country code and the region check, so the two
        // values agree.
        val isInGDPR = gdprUtils.isInGDPRCountry(location = location)

        if (gaid == null) {
            statusCallback.onResultStatus(
                    RequestResult(Result.ERROR).apply {
                        throwable = Throwable("GAID is null")
                    })
        }else {

            // Do not send request if consent is cached
            if (isAlreadyOptedIn(consented, gaid, sharedPreferences)) {
                // isAlreadyOptedIn can only be true for opt-in requests, so opt-out requests
                // always reach the network.
                statusCallback.onResultStatus(RequestResult(Result.SUCCESS))
                return
            }

            // Sends the consent choice together with the country code and region flag. Work runs
            // on the supplied scheduler, and results are observed on the main thread.
            NetworkHelper.getInstance(context)
                    .optantsRepository
                    .sendObservableOptInChoice(
                            consented,
                            gaid,
                            countryCode,
                            isInGDPR
                    )
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (result.success) {
                            // The callback fires before the cache is written. On failure the cache
                            // is untouched, so a failed opt-out leaves an earlier cached opt-in in
                            // place.
                            statusCallback.onResultStatus(RequestResult(Result.SUCCESS))
                            updateOptCache(consented, gaid, sharedPreferences)
                        } else if (!result.success || result.throwable != null) {
                            statusCallback.onResultStatus(
                                    RequestResult(Result.FAILED).apply {
                                        // When the response carries no throwable, a generic one is
                                        // attached, so a FAILED result always has a cause.
                                        throwable = result.throwable ?: Throwable("The success response was false")
                                    }
                            )
                        }
                    },
                    {
                        // Errors raised by the observable itself become ERROR, while unsuccessful
                        // responses become FAILED.
                        statusCallback.onResultStatus(RequestResult(Result.ERROR).apply { throwable = it })
                    }
                    )
        }
    }

    /**
     * Returns true only when consented is true and the stored key is true. For example,
     * consented=true with "gdpr:abc" stored as true gives true; consented=false gives false
     * whatever is stored.
     */
    fun isAlreadyOptedIn(
            consented: Boolean,
            gaid: String,
            preferences: SharedPreferences
    ) = consented && preferences.getBoolean(getOptinPreferenceKey(gaid), false)

    fun updateOptCache(
            consented: Boolean,
            gaid: String,
            preferences: SharedPreferences
    ) = if (consented) {
        // Both branches write through commit, so the cache is updated synchronously before
        // optRequest's success handler returns.
        saveOptin(gaid, preferences)
    } else {
        removeOptin(gaid, preferences)
    }

    /**
     * commit writes synchronously and returns a Boolean, which is discarded here.
     */
    fun saveOptin(gaid: String, preferences: SharedPreferences) {
        preferences.edit()
                .putBoolean(getOptinPreferenceKey(gaid), true)
                .commit()
    }

    /**
     * Removing the key makes a later isAlreadyOptedIn for this ID return false through its
     * default.
     */
    fun removeOptin(gaid: String, preferences: SharedPreferences) {
        preferences.edit()
                .remove(getOptinPreferenceKey(gaid))
                .commit()
    }

    /**
     * For example, gaid "abc" gives "gdpr:abc", so each advertising ID has its own cache entry.
     */
    fun getOptinPreferenceKey(gaid: String) = KEY_GDRP_USER + ":" + gaid

    fun enqueueInitWorker(context: Context) {
        // The frequency enforcer decides whether this run is queued at all. No Duration is passed
        // here.
        AndroidXDKHelper.enqueueOneTimeWorkIfShouldRun(
                frequencyEnforcer = InitializationUtils.provideInitFrequencyEnforcer(context),
                workerClass = InitWorker::class.java
        )
    }

    fun scheduleInitWorker(context: Context) {
        // Periodic work is named after XInitWorkType.INIT. Its interval, in hours, is read from
        // the config's android section, and the work-scheduling preferences are handed to
        // scheduleWorkIfNecessary.
        AndroidXDKHelper.scheduleWorkIfNecessary(
                XWorkSchedule(
                        workName = XInitWorkType.INIT.name,
                        repeatInterval = MainConfigFetch.getConfig(context)
                                .android
                                .initAllSDKsIntervalHours,
                        repeatIntervalTimeUnit = TimeUnit.HOURS,
                        workerClass = InitWorker::class.java,
                        workSchedulingSharedPrefs = SharedPrefsHelper
                                .provideWorkSchedulingSharedPrefs(context = context)
                )
        )
    }

    fun checkForListenableFuture(): ListenableFuture<String>? {
        return null
    }

}
