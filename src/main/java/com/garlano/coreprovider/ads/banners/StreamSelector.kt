package com.garlano.coreprovider.ads.banners

import com.airbnb.lottie.network.c
import com.garlano.ituner.media.service2.dependencies.streams.StreamSelected
import com.garlano.mytuner.dataprovider.db.objects.RadioStream
import java.util.LinkedList
import java.util.Queue
import java.util.Stack

/**
 * The media service's stream choice for the item being played: the item's stream groups still to
 * try, the group being tried, its addresses not tried yet and the addresses to try again. The
 * coordinator changes all of them under [lock]; a session start fills [groupQueue] from the item's
 * streams and clears the rest.
 */
class StreamSelector {
    @JvmField val lock = Any()
    @JvmField var groupQueue: Queue<RadioStream>? = null
    @JvmField var started = false
    @JvmField var currentGroup: RadioStream? = null
    @JvmField var pendingUrls: LinkedList<String>? = null
    @JvmField var retryUrls: Stack<String>? = null

    /** The next address of the current group, or null when the group has none left. */
    fun nextStream(callback: c): StreamSelected? {
        val url = pendingUrls?.poll() ?: return null
        return StreamSelected(url, currentGroup!!)
    }
}
