/*
 * A single object that satisfies many library callback interfaces, each override doing one narrow
 * job without calling the others. Codec work picks an asynchronous adapter by API level. RTP work
 * opens two channels on neighbouring ports. ByteBuffer sources are wrapped before they reach
 * Android's extractor and metadata retriever, and extractor output is thrown away. A map of
 * records, one per location, collects download listeners under a class lock, and a suspend helper
 * turns a cache load into a tier number.
 */
package com.garlano.mytunerlib.media.platform

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import com.garlano.mytunerlib.core.Failure
import com.garlano.mytunerlib.core.Success
import com.garlano.mytunerlib.media.source.MediaPlatformAdapter
import com.garlano.mytunerlib.playback.continuations.SyncManager
import com.tordato.countryradios.CountryRadiosApplication
import com.bumptech.glide.load.model.t
import com.bumptech.glide.load.model.u
import com.bumptech.glide.load.model.z
import com.bumptech.glide.load.resource.bitmap.x
import com.bumptech.glide.load.resource.bitmap.y
import com.bumptech.glide.manager.m
import com.bumptech.glide.util.pool.c
import com.bykv.vk.openvk.fm.fm.fm.jnr.a
import com.bykv.vk.openvk.fm.fm.fm.jnr.b
import com.explorestack.protobuf.b5
import com.facebook.appevents.l
import com.facebook.j
import com.google.android.exoplayer2.extractor.DummyTrackOutput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.mediacodec.h
import com.google.android.exoplayer2.mediacodec.i
import com.google.android.exoplayer2.source.rtsp.d
import com.google.android.exoplayer2.source.rtsp.d0
import com.google.android.exoplayer2.source.rtsp.e0
import com.google.android.exoplayer2.upstream.UdpDataSource
import com.google.android.exoplayer2.util.b0
import java.io.IOException
import java.nio.ByteBuffer
import java.io.InputStream

object MediaComponentFactory : u, y, m, c, b, b5, j, ExtractorOutput, i, com.google.android.exoplayer2.source.rtsp.c {
    @Volatile
    @JvmField
    var sharedFlag: Boolean? = null

    /**
     * Parses a comma list into integers, trimming spaces and silently dropping pieces that are not
     * integers; "1, x,3" gives [1, 3], and an empty string gives an empty list.
     */
    @JvmStatic
    fun intRangeValue(args: String): ArrayList<Int> {
        val parts = args.split(',').toTypedArray()
        val result = ArrayList<Int>()
        for (arg in parts) {
            val number = arg.trim().toIntOrNull()
            if (number != null) {
                result.add(number)
            }
        }
        return result
    }

    /**
     * Nothing needs finishing, because every track writes to a throwaway output.
     */
    override fun endTracks()
    {

    }

    @Throws(IOException::class)
    override fun s(fam: h): com.google.android.exoplayer2.mediacodec.j
    {
        val sdkInt = b0.a_3
        // On API 31 and up, the factory builds the asynchronous adapter with two thread suppliers
        // for the format's track type; any lower level falls back to MediaPlatformAdapter(26).
        if (sdkInt >= 23 && sdkInt >= 31) {
            val trackType = com.google.android.exoplayer2.util.m.h(fam.c.l)
            b0.C(trackType)
            com.google.android.exoplayer2.util.a.z()
            val callbackThreadSupplier = androidx.media3.exoplayer.mediacodec.b(trackType, 2)
            val queueingThreadSupplier = androidx.media3.exoplayer.mediacodec.b(trackType, 3)
            val asyncFactory = com.google.android.exoplayer2.analytics.b()
            asyncFactory.a_3 = callbackThreadSupplier
            asyncFactory.b_3 = queueingThreadSupplier
            return asyncFactory.s(fam)
        }
        return MediaPlatformAdapter(26).s(fam)
    }

    /**
     * Each call returns a new DummyTrackOutput, so all sample data for any track id is dropped.
     */
    override fun track(trackId: Int, sample: Int): TrackOutput = DummyTrackOutput()

    override fun seekMap(output: SeekMap) {
    }

    @Throws(UdpDataSource.UdpDataSourceException::class)
    override fun b(type: Int): d
    {
        val firstChannel = e0()
        val secondChannel = e0()
        try {
            firstChannel.a_3.k(androidx.car.app.versioning.a.o(0))
            // The first channel is set up with 0, then reports its own local port, which picks the
            // partner port: 5000 pairs with 5001, while 5001 pairs with 5000.
            val localPort = firstChannel.b()
            val isFirstEven = localPort % 2 == 0
            secondChannel.a_3.k(androidx.car.app.versioning.a.o(if (isFirstEven) localPort + 1 else localPort - 1))
            // The even-port channel is returned, with the other one attached to it
            if (isFirstEven) {
                firstChannel.b = secondChannel
                return firstChannel
            }
            secondChannel.b = firstChannel
            return secondChannel
        } catch (e: IOException) {
            // If either setup step throws, both channels go through io.ktor.http.cio.i.g and the
            // original IOException is rethrown.
            io.ktor.http.cio.i.g(firstChannel)
            io.ktor.http.cio.i.g(secondChannel)
            throw e
        }
    }

    override fun a(): com.google.android.exoplayer2.source.rtsp.c {
        return d0()
    }

    @Throws(IOException::class)
    override fun n(p: MediaExtractor, source: Any ) {
        // A source that is not a ByteBuffer fails here with ClassCastException before the
        // extractor is touched.
        val buffer = source as ByteBuffer
        p.setDataSource(x(buffer))
    }

    override fun t(r: MediaMetadataRetriever, source: Any) {
        val buffer = source as ByteBuffer
        r.setDataSource(x(buffer))
    }

    override fun g(sslSocketFactory: Any)
    {
    }

    override fun f(): String
    = "fb_extend_sso_token"

    override fun j(): String
    = "oauth/access_token"

    override fun w(glide: z): t<com.bumptech.glide.load.model.i, InputStream> = com.bumptech.glide.load.model.b0(glide.a(com.bumptech.glide.load.model.i::class.java, InputStream::class.java), 1)

    fun c(applicationContext: Context, fileLocation: com.bykv.vk.openvk.fm.fm.fm.lb.b?, downloadListener: a) {
        // Holding the lock on the shared record class makes lookup, insertion and listener
        // registration one step for concurrent callers with the same key.
        synchronized(com.bykv.vk.openvk.fm.fm.ro.fm.ro.a::class.java) {
            // A null location skips registration entirely, yet the l.e step below still runs,
            // outside the lock.
            if (fileLocation != null) {
                val records = com.bykv.vk.openvk.fm.fm.ro.fm.ro.a.a
                // One cache record per location key, created on first use
                var record = records[fileLocation.qhl()] as com.bykv.vk.openvk.fm.fm.ro.fm.ro.b?
                if (record == null) {
                    record = com.bykv.vk.openvk.fm.fm.ro.fm.ro.b(applicationContext, fileLocation)
                    records[fileLocation.qhl()] = record
                    fileLocation.ajl()
                    fileLocation.qhl()
                }
                record.a(downloadListener)
                fileLocation.ajl()
                fileLocation.qhl()
            }
        }
        val listener = l.e
        if (listener != null) {
            (listener as androidx.compose.runtime.internal.b).W()
        }
    }

    /**
     * QA mode returns 9 without loading anything; otherwise a failed cache load also yields 9, and
     * only a successful one yields 10.
     */
    suspend fun resolveTier(application: CountryRadiosApplication, qaMode: Boolean): Int {
        if (qaMode) return 9

        val source = SyncManager.cache.v(application)
        val res = source.load()
        return when (res) {
            is Failure -> 9
            is Success -> 10
        }
    }
}
