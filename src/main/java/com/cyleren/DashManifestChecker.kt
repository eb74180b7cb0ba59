package com.cyleren

import com.tordato.countryradios.screens.search.SearchCallbacks
import com.google.android.exoplayer2.analytics.b
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Ensures the supplied dash manifest can be played (dash content type)
 * Downloads the manifest, checks if the response code is suitable for playing,
 * then checks if the media can be prepared by the player.
 */
class DashManifestChecker(
        val player: b,
        val connector: SearchCallbacks) : ManifestChecker {

    /**
     * True only when the content type is exactly "application/dash+xml", the status is not 301 to
     * 303, and the flag is still true once the player wait ends.
     */
    override fun checkDashManifest(url: String): Boolean {
        var result = false
        val dashContentType = "application/dash+xml"

        // The current thread is tracked while the connection is open
        val threadTracker = connector.threadTracker as ThreadTracker
        var con: HttpURLConnection? = null
        val responseBuilder =
                try {
                    // Tracking starts before the connection opens; the finally block always
                    // disconnects and stops tracking, even when opening fails.
                    threadTracker.startTracking(Thread.currentThread())
                    con = SearchCallbacks.openHttpConnection(url)
                    // Status and headers are read here, before the finally block disconnects.
                    HttpResponseInfo(con.responseCode, con.headerFields)
                } catch (e: Exception) {
                    // Any connection failure still reaches the content-type check, using a default
                    // HttpResponseInfo.
                    HttpResponseInfo()
                } finally {
                    con?.disconnect()
                    threadTracker.stopTracking(Thread.currentThread())
                }

        // Get headers
        val responseBuilderHeaders = responseBuilder.headers
        // Only the first content-type value is compared, and with exact equality, so a value with
        // parameters such as "; charset=utf-8" does not match.
        val contentType =
                responseBuilderHeaders?.get("content-type")?.get(0) ?: "Unknown"

        // If it's not dash disable result and return
        if (contentType != dashContentType) {
            "Facebook live video wrong response content type: $contentType"
            result = false
        } else {
            // Redirect response codes (301-303) disable the result
            val responseBuilderResponseCode = responseBuilder.responseCode
            // Only 301, 302 and 303 are rejected; other codes, or no code at all, go on to the
            // player check.
            if (responseBuilderResponseCode != null && responseBuilderResponseCode in 301..303) {
                result = false
            } else {
                // check if dash manifest can be downloaded and played
                val isEnabledRef: Ref.BooleanRef = Ref.BooleanRef().apply { element = true }

                val latch = CountDownLatch(1)

                // Add the listener
                val listener = b()
                listener.a_3 = isEnabledRef
                listener.b_3 = latch
                // The listener is attached before preparing so callbacks raised during u are seen;
                // it is detached after the wait.
                player.b_3 = listener

                // Prepare player and wait for target to be reached
                try {
                    val emptyHeaders: HashMap<String, String> = HashMap()
                    // An exception here marks the manifest as unplayable and the wait below still runs.
                    player.u(url, emptyHeaders, 0)
                } catch (e: Exception) {
                    isEnabledRef.element = false
                }
                // Waits at most 2000 ms; a timeout is not a failure, and the flag is read as it
                // stands then.
                latch.await(2000, TimeUnit.MILLISECONDS)
                // remove the listener
                player.b_3 = null

                // return whether the dash manifest checked out or not
                result = isEnabledRef.element
            }
        }
        return result
    }
}
