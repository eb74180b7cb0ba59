/*
 * Runs one of four startup jobs in a coroutine, picked by mode. Mode 0 shows the consent form when
 * consent is held and otherwise reads a stored flag. Mode 1 sets up the Ixdatra SDK. Mode 2 passes
 * the stored consent state to SdkConsentManager. Any other mode runs the Facebook SDK steps. The
 * application's onCreate launches mode 1 on the IO dispatcher every time, and mode 3 only when the
 * Facebook tracker is configured. The scope argument that invoke receives is never used.
 */
package com.tordato.countryradios

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import com.garlano.monedata.MonedataInitializer
import com.tordato.external.signal.SdkConsentManager
import com.tordato.utils.tracking.CheckTelephonyManagerRulesKt
import com.facebook.a1
import com.facebook.z
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixdatra.Ixdatra
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 1 does its SDK work only when this key is not blank; the key is also copied into a static
 * field first.
 */
private const val IXDATRA_KEY = ""

class BackgroundInitTask(
    private val application: CountryRadiosApplication,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use (ListenerAdapter): a suspend block's continuation slot, unused. */
    constructor(application: CountryRadiosApplication, continuation: kotlin.coroutines.Continuation<*>?, mode: Int) :
        this(application, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                if (application.consentManager.hasConsent()) {
                    application.consentManager.showForm()
                } else {
                    application.getSharedPreferences(
                        androidx.compose.runtime.snapshots.y.c(application),
                        0
                    ).getBoolean("pref_tops_menu_dialog_displayed", false)
                }
            }
            1 -> {
                // markFirstClickComplete is called on every run of mode 1, even when the key check
                // below skips everything else. Its result and the usage timestamp go into the
                // MonedataInitializer passed to waitForInitialization.
                val markFirstClickComplete = application.usageTracker.markFirstClickComplete()
                val usageTimestamp = application.usageTracker.getUsageStats().timestamp
                // Both static fields are set before the key check, so every run of mode 1 leaves
                // them holding the application and the key.
                org.chromium.support_lib_boundary.util.a.a_3 = application
                org.chromium.support_lib_boundary.util.a.b_3 = IXDATRA_KEY
                if (IXDATRA_KEY.isNotBlank()) {
                    // On Android 10, stop the SDK for listed manufacturers
                    if (
                        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
                        (CheckTelephonyManagerRulesKt.AFFECTED_MANUFACTURERS as List<String>).any { it.contains(Build.MANUFACTURER) }
                    ) {
                        // The return leaves invoke at once, so on these devices neither the
                        // component loop nor initialize runs.
                        Ixdatra.stop(application)
                        return
                    }
                    // On devices without the telephony feature the SDK is never initialized.
                    // Instead, each name that a.t returns is disabled as a component of this app,
                    // and DONT_KILL_APP keeps the running process alive.
                    if (!application.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                        for (componentName in org.chromium.support_lib_boundary.util.a.t(arrayOf<String>())) {
                            // Each component has its own try, so a name that cannot be disabled
                            // does not stop the rest of the loop.
                            try {
                                application.packageManager.setComponentEnabledSetting(
                                    ComponentName(application, componentName as String),
                                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                    PackageManager.DONT_KILL_APP
                                )
                            } catch (e: Throwable) {
                                // Ignored
                            }
                        }
                    } else {
                        // Initialization starts first, and the initializer built from the two
                        // values read above is registered after it.
                        Ixdatra.initialize(application, IXDATRA_KEY, false)
                        Ixdatra.waitForInitialization(MonedataInitializer(markFirstClickComplete, usageTimestamp))
                    }
                }
            }
            2 -> {
                try {
                    // The stored consent is read and applied in one call. Any failure goes to
                    // Crashlytics instead of ending the coroutine.
                    SdkConsentManager.applyConsent(application, SdkConsentManager.hasConsent(application))
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            else -> {
                // z.i runs under a lock on z's class only while z.l reads false. The flag is
                // checked before the lock is taken.
                if (!z.l.get()) {
                    synchronized(z::class.java) {
                        z.i(application)
                    }
                }
                val userSettings = a1.a_3
                // This block and the one after it repeat the same steps, first for a1.e and then
                // for a1.f. Each is skipped when a1's class is in the crashshield set. Each sets c
                // to true and d to the current time in milliseconds, then calls l with the setting
                // when a1.b is true and e otherwise. Errors go to crashshield's a instead of being
                // thrown.
                if (!com.facebook.internal.instrument.crashshield.a.a.contains(a1::class.java)) {
                    try {
                        val setting = a1.e
                        setting.c = true
                        setting.d = System.currentTimeMillis()
                        if (a1.b.get()) {
                            userSettings.l(setting)
                        } else {
                            userSettings.e()
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(a1::class.java, e)
                    }
                }
                // Runs between the two setting updates, with z.a() cast to Application and the
                // value of z.b().
                com.facebook.appevents.internal.c.c(z.a() as Application, z.b())
                val userSettingsAgain = a1.a_3
                if (!com.facebook.internal.instrument.crashshield.a.a.contains(a1::class.java)) {
                    try {
                        val setting = a1.f
                        setting.c = true
                        setting.d = System.currentTimeMillis()
                        if (a1.b.get()) {
                            userSettingsAgain.l(setting)
                        } else {
                            userSettingsAgain.e()
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(a1::class.java, e)
                    }
                }
            }
        }
    }
}
