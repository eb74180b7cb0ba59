package com.garlano.ituner.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garlano.ituner.MyApplication
import com.garlano.ituner.application.AppSettingsManager
import com.garlano.itunerlib.R
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers

/**
 * The legacy settings screen's "invite a friend": the invitation (the app's name and store page)
 * goes out through the apps that share text, and a sent invitation is recorded as the successful
 * invite that unlocks the equalizer on the free edition.
 */
object AppInviteUtils {
    private const val REQUEST_INVITE = 4201

    @JvmStatic
    fun startInviteFlow(fragment: Fragment) {
        val context = fragment.context ?: return
        val appName = context.getString(R.string.app_name)
        val text = context.getString(R.string.legacy_share_text, appName, appName, AppSettingsManager.appStoreUrl)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivityForResult(Intent.createChooser(send, context.getString(R.string.legacy_share_chooser)), REQUEST_INVITE)
    }

    @JvmStatic
    fun onInviteResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_INVITE && resultCode == Activity.RESULT_OK) {
            PreferencesHelpers.setBooleanSetting(MyApplication.getInstance(), R.string.pref_key_did_invite_successfully, true)
        }
    }
}
