/*
 * Applies the night mode setting, then hands the launch intent on to MainActivity. If the night
 * mode preference already exists it is applied as stored; otherwise a value is taken from the
 * Firebase Remote Config key UI_NIGHT_MODE, saved and applied. onResume starts MainActivity once,
 * with mainOpened kept across recreation through the saved state.
 */
package com.tordato.countryradios.screens.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.y
import androidx.core.content.edit
import com.garlano.ituner.utils.NightModeUtils
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.radios.egypt.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale

class NightModeProxyActivity : AppCompatActivity() {
    private var mainOpened: Boolean = false

    companion object {
        private const val STATE_MAIN_OPENED = "STATE_MAIN_OPENED"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_night_mode_proxy, null, false) as FrameLayout)
        mainOpened = savedInstanceState?.getBoolean(STATE_MAIN_OPENED, false) ?: false

        val prefs = getSharedPreferences(y.c(this), Context.MODE_PRIVATE)
        val nightModePrefKey = getString(R.string.pref_key_night_mode)

        if (prefs.contains(nightModePrefKey)) {
            NightModeUtils.applyNightMode(this, null)
        } else {
            // Only remote or default-sourced values are used; anything else, or a value outside
            // auto, yes and no after trimming and lowercasing, falls back to "yes". Example: " No
            // " becomes "no".
            val nightMode = FirebaseRemoteConfig.getInstance().getValue("UI_NIGHT_MODE")
                .takeIf { it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE ||
                        it.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT }
                ?.asString()
                ?.trim()
                ?.lowercase(Locale.ROOT)
                ?.run {
                    when (this) {
                        "auto", "yes", "no" -> this
                        else -> null
                    }
                }
                ?: "yes"

            // Once saved, later launches take the stored-preference branch, so Remote Config is
            // read only on the first launch.
            prefs.edit {
                putString(nightModePrefKey, nightMode)
            }

            NightModeUtils.applyNightMode(this, nightMode)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the activity is recreated after MainActivity was started, the restored flag prevents
        // a second start.
        if (mainOpened) {
            return
        }
        mainOpened = true
        // Copies the incoming intent with its data and extras and only retargets its component.
        startActivity(Intent(intent).setClass(this, MainActivity::class.java))
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_MAIN_OPENED, mainOpened)
        super.onSaveInstanceState(outState)
    }
}
