package com.garlano.ituner.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garlano.ituner.application.AppSettingsManager
import com.garlano.itunerlib.R
import java.util.Locale

/**
 * Time helpers shared by the usage, analytics and play-time records, which store seconds; and the
 * legacy player screen's share, buy-song and time-text helpers.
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

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
