package com.garlano.ituner.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.audiofx.Equalizer
import android.net.Uri
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.garlano.ituner.MyApplication
import com.garlano.ituner.application.AppSettingsManager
import com.garlano.itunerlib.R
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Time helpers shared by the usage, analytics and play-time records, which store seconds; and the
 * legacy player screens' share, buy-song, buy-pro, equalizer and time-text helpers, and the
 * legacy settings screen's week-day names.
 */
object Utils {
    @JvmStatic
    fun getCurrentTimeInSeconds(): Long = System.currentTimeMillis() / 1000

    /** A duration in seconds as the player shows it: 125 is "2:05", 3725 is "1:02:05". */
    @JvmStatic
    fun makeTimeString(context: Context?, seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds / 60 % 60
        val secs = seconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        else String.format(Locale.US, "%d:%02d", minutes, secs)
    }

    /** Shares what is playing (or the app alone, for a null title) with the app's store page. */
    @JvmStatic
    fun share(context: Context?, title: String?) {
        context ?: return
        val appName = context.getString(R.string.app_name)
        val text = context.getString(R.string.legacy_share_text, title ?: appName, appName, AppSettingsManager.appStoreUrl)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        start(context, Intent.createChooser(send, context.getString(R.string.legacy_share_chooser)))
    }

    /** Looks the playing song up in the store's music search, by its artist and title or else its raw metadata. */
    @JvmStatic
    fun buySong(context: Context?, rawMetadata: String?, song: String?, artist: String?) {
        context ?: return
        val query = listOfNotNull(artist, song).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { rawMetadata } ?: return
        val uri = Uri.parse("https://play.google.com/store/search").buildUpon()
            .appendQueryParameter("q", query).appendQueryParameter("c", "music").build()
        start(context, Intent(Intent.ACTION_VIEW, uri))
    }

    /** Opens the paid edition's store page where there is one, else buys the app's unlock in-app. */
    @JvmStatic
    fun buyPro(activity: FragmentActivity?, proUrl: String?, sku: String) {
        activity ?: return
        if (!proUrl.isNullOrEmpty()) start(activity, Intent(Intent.ACTION_VIEW, Uri.parse(proUrl)))
        else MyApplication.getInstance().billingModule.purchaseInApp(activity, sku)
    }

    /** The equalizer's presets, "off" first; the pick is saved as the preset the player applies (-1 off). */
    @JvmStatic
    fun showEqualizerDialog(activity: FragmentActivity?) {
        activity ?: return
        val presets = ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice)
        presets.add(activity.getString(R.string.TRANS_EQUALIZER_OFF))
        val equalizer = Equalizer(0, 1)
        for (preset in 0 until equalizer.numberOfPresets) presets.add(equalizer.getPresetName(preset.toShort()))
        equalizer.release()
        val checked = PreferencesHelpers.getStringSetting(activity, R.string.pref_key_eq, "-1").toInt() + 1
        AlertDialog.Builder(activity).setTitle(R.string.TRANS_EQUALIZER)
            .setSingleChoiceItems(presets, checked) { dialog, which ->
                PreferencesHelpers.setStringSetting(activity, R.string.pref_key_eq, (which - 1).toString())
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.ok, null)
            .show()
    }

    /** The short name of a Calendar day of the week, 1 Sunday to 7 Saturday ("Sun" to "Sat" in English). */
    @JvmStatic
    fun getWeekDayFromInt(day: Int): String = DateFormatSymbols.getInstance().shortWeekdays[day]

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
