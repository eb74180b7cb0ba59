/*
 * Launch screen that records notification-click analytics from its intent extras, sets up the
 * default notification channel and may request notification permission before moving on to
 * NightModeProxyActivity. proceedToNextScreen runs on every resume but proceeds only when both
 * resumed and started are true; started is a public flag this class only reads. An app-open ad may
 * be shown first; after it is shown the method returns, and a later resume continues without
 * another ad. The performance trace is stopped only on the path that leaves without showing an ad.
 */
package com.tordato.countryradios.screens.splash

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.y
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.managers.analytics.events.ClickedSuggestionsNotificationPlayableEvent
import com.garlano.ituner.managers.analytics.events.LocalPushAction
import com.garlano.ituner.managers.analytics.events.ListenClickedEvent
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.screens.player.ActivityLifecycleObserver
import com.tordato.radios.egypt.R
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.squareup.picasso.Picasso
import java.util.concurrent.atomic.AtomicReference

class SplashActivity : AppCompatActivity() {

    /**
     * Created in onCreate and cleared in onDestroy; onStart and onStop dereference it with !!, so
     * they rely on onCreate having run first.
     */
    private var presenter: SplashTimeoutConfig? = null
    var started = false
    private var resumed = false
    var hasSavedState = false
        private set
    private var adShown = false
    private val splashTrace = AtomicReference<Trace?>()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView

        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_splash_cr, null, false) as FrameLayout)

        // The extras are checked in a fixed order (non-zero item position, listen click, local
        // push), and only the first match dispatches an event.
        val itemPosition = intent?.getIntExtra("com.tordato.recentcontent.EXTRA_ITEM_POSITION", 0) ?: 0

        if (itemPosition != 0) {
            Picasso.get().cancelTag("NOTIFICATION_SUGGESTIONS")
            NotificationManagerCompat.from(this).run {
                cancel(1110)
            }
            ObfuscatedApplicationBase.instance.analyticsManager.dispatchEvent(
                ClickedSuggestionsNotificationPlayableEvent(itemPosition)
            )
        } else if (intent?.getBooleanExtra("com.tordato.recentcontent.EXTRA_CLICK_LISTEN", false) == true) {
            ObfuscatedApplicationBase.instance.analyticsManager.dispatchEvent(
                ListenClickedEvent
            )
        } else if (intent?.getStringExtra("local_push_feature") == "local_push") {
            val category = intent?.getStringExtra("local_push_category")
            val localPushSchedule = intent?.getStringExtra("local_push_schedule")
            val rawTitle = intent?.getStringExtra("local_push_raw_title")
            // The local push event is sent only when all three extras are present.
            if (category != null && localPushSchedule != null && rawTitle != null) {
                ObfuscatedApplicationBase.instance.analyticsManager.dispatchEvent(
                    LocalPushAction(category, localPushSchedule, rawTitle, "CLICKED")
                )
            }
        }

        // True when the activity is being recreated rather than freshly launched.
        hasSavedState = savedInstanceState != null

        presenter = SplashTimeoutConfig(
            this,
            ObfuscatedApplicationBase.instance,
            CountryRadiosApplication.instance.remoteConfig
        )

        try {
            // Failures to start the trace are ignored, leaving the reference null, so later stop
            // or clear calls do nothing.
            splashTrace.set(FirebasePerformance.startTrace("SPLASH_DURATION_NO_ADS"))
        } catch (ignored: Throwable) {}

        val defaultChannelId = "DEFAULT_NOTIFICATION_CHANNEL"
        val notificationChannel = NotificationChannel(
            defaultChannelId,
            "Notifications",
            NotificationManager.IMPORTANCE_LOW
        )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel again with an existing id does not reset the settings the user
        // changed for it.
        notificationManager.createNotificationChannels(listOf(notificationChannel))

        if (!ObfuscatedApplicationBase.instance.consentManager.canShowAds()) {
            lifecycle.addObserver(ActivityLifecycleObserver(this, 1))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val prefs = getSharedPreferences(y.c(this), Context.MODE_PRIVATE)

            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Waits until the activity is resumed, then increments the stored request counter
                // before each request, so each creation without the permission adds one.
                lifecycleScope.launchWhenResumed {
                    // count the times the notification permission was asked for
                    val name = getString(R.string.pref_key_notif_permission_int)
                    prefs.edit {
                        putInt(name, prefs.getInt(name, 0) + 1)
                    }
                    requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        proceedToNextScreen()
    }

    override fun onStart() {
        super.onStart()
        presenter!!.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter!!.onStop()
        // Clearing without stopping discards the trace, so a splash interrupted by stop records no
        // duration.
        splashTrace.set(null)
    }

    fun proceedToNextScreen() {
        // Both flags must be true; otherwise the next onResume, or whoever sets started, has to
        // call this again.
        when {
            !resumed -> {
                return
            }

            !started -> {
                return
            }
        }

        if (!adShown) {
            val sessionCount = ObfuscatedApplicationBase.instance.usageTracker.sessionsCount
            // Example: with showOnSplashAfterSession 3, session count 2 skips the ad and 3 tries
            // it; if tryShowAppOpenAd returns false, navigation continues at once.
            if (AdManager.appOpenAd?.parameters?.let { sessionCount >= it.showOnSplashAfterSession } == true
                && AdManager.tryShowAppOpenAd(this, false)) {
                splashTrace.set(null)
                // After the ad closes and the activity resumes, this flag skips the ad branch and
                // the screen moves on.
                adShown = true
                return
            }
        }

        // runCatching keeps a failing stop from blocking navigation, and getAndSet stops the trace
        // at most once.
        splashTrace.getAndSet(null)?.runCatching(Trace::stop)
        // only the data and the extras are handed over to the next screen
        val nextIntent = Intent(this, NightModeProxyActivity::class.java)
        intent?.let { source ->
            nextIntent.data = source.data
            source.extras?.let { nextIntent.putExtras(it) }
        }
        startActivity(nextIntent)
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }
}
