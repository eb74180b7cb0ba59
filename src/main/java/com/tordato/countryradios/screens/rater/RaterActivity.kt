package com.tordato.countryradios.screens.rater

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.tordato.radios.egypt.R

/**
 * The app rater that AppRaterUtils starts: first asks whether the user enjoys the app
 * (RaterEnjoyFragment); a yes goes on to the rate step (RaterRateFragment), a no closes it. A yes
 * there opens the app's store page (the manifest's app_def_app_url) when something can show it,
 * records pref_key_other_rater_dismissed, and closes.
 */
class RaterActivity : AppCompatActivity(), RaterEnjoyFragment.Listener, RaterRateFragment.Listener,
    RaterCallback, RaterDialogView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rater_cr)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.rater_container, RaterEnjoyFragment())
                .commit()
        }
    }

    /** The enjoy step's answer, as the click listeners hand it on. */
    fun handleAnswer(positive: Boolean) = onEnjoyResult(positive)

    override fun onEnjoyResult(positive: Boolean) {
        if (!positive) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.rater_container, RaterRateFragment())
            .commit()
    }

    override fun onRateResult(positive: Boolean) {
        if (positive) {
            val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
            val appUrl = metaData?.getString(getString(R.string.manifest_key_app_def_app_url))
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUrl ?: "market://details?id=$packageName"))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean(getString(R.string.pref_key_other_rater_dismissed), true)
                    .apply()
            }
        }
        finish()
    }
}
