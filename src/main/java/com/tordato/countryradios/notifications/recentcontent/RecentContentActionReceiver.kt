/*
 * Handles the play action from a recent content notification. It parses the media id extra and
 * cancels the tagged Picasso image requests and notification 1110. It then keeps the broadcast
 * pending and passes the parsed item, its position and the pending result to a new cast manager
 * before connecting it.
 */
package com.tordato.countryradios.notifications.recentcontent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.upstream.j
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.session.mapping.MediaIdParser
import com.squareup.picasso.Picasso

/**
 * Handles the play action of recent content notifications in the background.
 */
class RecentContentActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            "com.tordato.recentcontent.ACTION_PLAY_ID" -> {
                val mediaId = MediaIdParser.parse(intent.getStringExtra("com.tordato.recentcontent.EXTRA_MEDIA_ID"))
                // Returning here, before goAsync, leaves no pending result open when the id gives
                // no parse result.
                if (mediaId == null) {
                    return
                }
                Picasso.get().cancelTag("NOTIFICATION_SUGGESTIONS")
                NotificationManagerCompat.from(context).cancel(1110)
                // This result is not finished in this method; it is handed to j below.
                val pending = goAsync()
                // Defaults to 0 when the extra is missing.
                val position = intent.getIntExtra("com.tordato.recentcontent.EXTRA_ITEM_POSITION", 0)

                // Hand the pending result and the item to the cast manager's callback, then connect
                val castManager = CastManager(context.applicationContext)
                castManager.metadataImageUrl = j(castManager, pending, mediaId, position)
                castManager.connect()
            }
        }
    }

    companion object
}
