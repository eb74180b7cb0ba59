/*
 * Holds two untyped slots whose meaning is fixed by the constructor used, and gathers unrelated
 * jobs that each read those slots in their own way. These jobs are Wi-Fi DHCP readings, a string
 * key-value store over a DAO guarded by one lock, RTSP session setup, DRM session release, string
 * splitting, stream-type lookup, and cue timing. The rest are inset padding, MPEG-TS table
 * parsing, codec creation, extension loading, test-config JSON conversion, and HTTP GET downloads
 * with retries. HTTP results flow from u through f into a callback instance's r, which counts down
 * a latch.
 */
package com.google.android.exoplayer2.analytics

import android.content.ContentValues
import android.content.Context
import android.graphics.Rect
import android.media.MediaCodec
import android.net.DhcpInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.HandlerThread
import android.telephony.ServiceState
import android.view.View

import androidx.compose.animation.core.e1
import androidx.compose.runtime.o1
import androidx.core.view.i2
import androidx.core.view.x
import androidx.media3.common.util.u
import androidx.media3.extractor.ts.h0

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.ts.t
import com.google.android.exoplayer2.source.hls.playlist.n
import com.google.android.exoplayer2.source.q0
import com.google.android.exoplayer2.source.rtsp.a0
import com.google.android.exoplayer2.source.rtsp.l
import com.google.android.exoplayer2.source.rtsp.m
import com.google.android.exoplayer2.source.rtsp.p_2
import com.google.android.exoplayer2.source.rtsp.q
import com.google.android.exoplayer2.upstream.y
import com.google.android.exoplayer2.util.b0
import com.google.android.exoplayer2.util.z
import com.google.android.material.internal.o
import com.google.common.collect.c0
import com.google.common.collect.j0
import com.google.common.collect.r
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ironsource.adqualitysdk.sdk.resolver.nb
import com.cyleren.TestConfig
import com.cyleren.ServiceStateStrategy
import com.cyleren.BundleHelper
import com.cyleren.ResourceHolder
import com.cyleren.KeyValueEntry
import com.cyleren.TaskDao
import com.cyleren.StatusResult
import com.cyleren.HashCombiner
import com.cyleren.ErrorResult
import com.cyleren.ServerListMapper
import com.cyleren.SignalLevelReader
import com.cyleren.ResponseResult
import com.cyleren.JobStore
import com.cyleren.RegistrationInfoReader
import com.cyleren.RandomStringSource
import com.cyleren.ServiceStateSnapshot
import com.cyleren.TaskTable

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLConnection
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException

import org.json.JSONException
import org.json.JSONObject

/**
 * Every method casts a_3 and b_3 to the types it needs, so an instance supports only the methods
 * that match what its constructor or factory stored, and any other call throws ClassCastException.
 */
class b(
    @JvmField var a_3: Any?,
    @JvmField var b_3: Any?
) : t, com.google.android.exoplayer2.mediacodec.i, y, n,
    com.google.android.exoplayer2.text.g, com.google.android.exoplayer2.upstream.i, x {

    /**
     * Stores the holder and builds a focus.j from the four slots of source, cast in order to a
     * strategy, a widget.a, a registration reader and a signal level reader; d later reads these
     * through the holder and the focus.j.
     */
    constructor(holder: ResourceHolder, source: nb) : this(
        holder,
        androidx.compose.ui.focus.j(
            source.a_3 as ServiceStateStrategy,
            source.b_3 as androidx.appcompat.widget.a,
            source.c as RegistrationInfoReader,
            source.d as SignalLevelReader
        )
    )

    /**
     * The RTSP client goes in the second slot, which F and G read; the first slot gets whatever
     * b0.m(null) returns.
     */
    constructor(client: l) : this(b0.m(null), client)

    /**
     * The flag starts false, so the first call to z tries to load the extension constructor.
     */
    constructor(factory: e) : this(factory, AtomicBoolean(false))

    /**
     * Type 13 sets up a pair of Rects; every other type sets up a HashSet, which H treats as a set
     * of DRM sessions. The flag is not read here.
     */
    constructor(type: Int, flag: Boolean) : this(null, null) {
        when (type) {
            13 -> {
                a_3 = Rect()
                b_3 = Rect()
            }
            else -> a_3 = HashSet<Any?>()
        }
    }

    /**
     * Both slots start null; E fills them in afterwards.
     */
    constructor() : this(null, null)

    /**
     * Like the other DHCP getters, this yields null whenever c() yields no DhcpInfo, so callers
     * must handle a missing permission or missing WifiManager.
     */
    fun A(): Int? {
        val info = c() ?: return null
        return info.ipAddress
    }

    fun B(): Int? {
        val info = c() ?: return null
        return info.dns2
    }

    /**
     * Looks up the row whose "id" column equals key and returns the first match, or null. It locks
     * the DAO, the same lock that L, l, v, M, q and t take. The lock is reentrant, so those
     * callers can call C while already holding it.
     */
    fun C(key: String): KeyValueEntry? {
        return synchronized(a_3 as TaskDao) {
            (a_3 as TaskDao).query(
                b_3 as TaskTable,
                org.chromium.support_lib_boundary.util.a.e(*arrayOf("id")),
                org.chromium.support_lib_boundary.util.a.e(*arrayOf(key))
            ).firstOrNull() as KeyValueEntry?
        }
    }

    fun D(): Int? {
        val info = c() ?: return null
        return info.gateway
    }

    // Builds the playable tracks from the session description and publishes the resulting timeline.
    fun F(response: b) {
        val client = (b_3 as l)
        // y.c is the default timing, kept when the session carries no "range" attribute.
        var timing = com.google.android.exoplayer2.source.rtsp.y.c
        val range = (response.b_3 as a0).a.get("range") as String?
        if (range != null) {
            // A malformed range reports "SDP format error." to the listener and returns before any
            // track is built, so the timeline stays untouched.
            try {
                timing = com.google.android.exoplayer2.source.rtsp.y.a(range)
            } catch (e: ParserException) {
                client.a_3.onFailure("SDP format error.", e)
                return
            }
        }
        val uri = client.h
        val listener = client.a_3
        // The growable buffer starts with room for 4 tracks and is enlarged only when a supported
        // track would not fit.
        r.h(4, "initialCapacity")
        var arr = arrayOfNulls<Any>(4)
        var i = 0
        var size = 0
        while (true) {
            val tracks = (response.b_3 as a0).b
            val count = tracks.d
            if (i >= count) {
                break
            }
            val track = tracks.get(i) as com.google.android.exoplayer2.source.rtsp.b
            // Only the seventeen encodings listed map to 0..16; any other name yields -1, and that
            // track is left out instead of failing the session.
            val encoding = com.google.common.base.b.x(track.j.b)
            val format = when (encoding) {
                "MPEG4-GENERIC" -> 0
                "L8" -> 1
                "AC3" -> 2
                "AMR" -> 3
                "L16" -> 4
                "VP8" -> 5
                "VP9" -> 6
                "H264" -> 7
                "H265" -> 8
                "OPUS" -> 9
                "PCMA" -> 10
                "PCMU" -> 11
                "MP4A-LATM" -> 12
                "AMR-WB" -> 13
                "MP4V-ES" -> 14
                "H263-1998" -> 15
                "H263-2000" -> 16
                else -> -1
            }
            if (format in 0..16) {
                val playable = com.google.android.exoplayer2.source.rtsp.s((response.a_3 as m), track, uri)
                val length = arr.size
                val next = size + 1
                // c0.f gives the new capacity for length and the needed size; the array is copied
                // only when that capacity exceeds the current size.
                val capacity = c0.f(length, next)
                if (capacity > arr.size) {
                    arr = Arrays.copyOf(arr, capacity)
                }
                arr[size] = playable
                size = next
            }
            i++
        }
        // j0.r builds the list from the first size entries, so unused buffer slots are not
        // included.
        val trackList = j0.r(size, arr)
        if (trackList.isEmpty()) {
            listener.onFailure("No playable track.", null)
            return
        }
        val duration = timing.b
        val period = listener.period as q
        // Each playable track gets a loader whose index is its position in trackList. The loader
        // is added to period.e and then started through loader.b.e with the period's callback and
        // 0.
        for (index in 0 until trackList.d) {
            val playable = trackList.get(index) as com.google.android.exoplayer2.source.rtsp.s
            val loader = p_2(period, playable, index, period.h)
            period.e.add(loader)
            val loadable = loader.a.b
            val callback = period.c
            loader.b.e(loadable, callback, 0)
        }
        val timeline = (period.g as b).b_3 as com.google.android.exoplayer2.source.rtsp.r
        // Example: with start 2,000 and duration 10,000, m is b0.K(8,000).
        timeline.m = b0.K(duration - timing.a)
        // The value -9223372036854775807 equals Long.MIN_VALUE + 1. When duration is that value, n
        // becomes false and o true; for any other duration n is true and o false.
        timeline.n = !(duration == -9223372036854775807L)
        timeline.o = duration == -9223372036854775807L
        timeline.p = false
        // v() runs only after m, n, o and p are all set, so it sees the complete new values.
        timeline.v()
        client.o = true
    }

    fun G() {
        val client = (b_3 as l)
        // The check on client.n == 2 is handed to util.a.k before the state moves to 1.
        com.google.android.exoplayer2.util.a.k(client.n == 2)
        client.n = 1
        client.q = false
        val position = client.r
        // A pending position is converted with b0.W and passed to client.n only when it is not the
        // Long.MIN_VALUE + 1 value; otherwise nothing is requested.
        if (position != -9223372036854775807L) {
            client.n(b0.W(position))
        }
    }

    /**
     * Clears the second slot, then releases every session in the first slot, passing 1 when
     * released is true and 3 otherwise, together with the error.
     */
    fun H(released: Boolean, error: Exception?) {
        b_3 = null
        val sessions = a_3 as HashSet<*>
        // The set is copied and cleared before the loop, so changes to the set during the i calls
        // cannot disturb the iteration.
        val copy = j0.w(sessions)
        sessions.clear()
        val iterator = copy.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.b
            session.i(error, if (released) 1 else 3)
        }
    }

    /**
     * Requires an instance built by E, whose strategy in the second slot supplies the matcher; the
     * pieces come out in the order the iterator yields them, in a list callers cannot modify.
     */
    fun I(sequence: CharSequence): List<String> {
        val matcher = (b_3 as com.google.android.exoplayer2.extractor.mp4.f).b as com.google.common.base.d
        val iterator = com.google.common.base.r(this, sequence, matcher)
        val list = ArrayList<String>()
        while (iterator.hasNext()) {
            list.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(list)
    }

    /**
     * The first slot is an int array parallel to the second slot's array, so a match at position i
     * returns the i-th element. For example, with types [3, 8], type 8 returns element 1. With no
     * match, util.a.r() runs and a fresh extractor.h is returned.
     */
    fun J(type: Int): com.google.android.exoplayer2.extractor.s {
        var index = 0
        while (true) {
            val types = a_3 as IntArray
            if (index >= types.size) {
                break
            }
            if (type == types[index]) {
                return (b_3 as Array<q0>)[index]
            }
            index++
        }
        com.google.android.exoplayer2.util.a.r()
        return com.google.android.exoplayer2.extractor.h()
    }

    fun K(): Int? {
        val info = c() ?: return null
        return info.dns1
    }

    fun L(key: String, fallback: String?): String? {
        synchronized(a_3 as TaskDao) {
            val entry = C(key)
            if (entry != null) {
                return entry.value
            }
        }
        return fallback
    }

    fun M(key: String) {
        synchronized(a_3 as TaskDao) {
            synchronized(a_3 as TaskDao) {
                (a_3 as TaskDao).getNameNonBlockingThenWhereMode(b_3 as TaskTable, "id", Collections.singletonList(key))
            }
        }
    }

    fun a(): Int? {
        val info = c() ?: return null
        return info.netmask
    }

    fun b(): Int? {
        val info = c() ?: return null
        return info.leaseDuration
    }

    /**
     * Yields info only when the permission check in the second slot passes and a WifiManager is
     * present; otherwise it returns null.
     */
    fun c(): DhcpInfo? {
        if ((b_3 as e1).e("android.permission.ACCESS_WIFI_STATE")) {
            val wifiManager = a_3 as WifiManager?
            if (wifiManager != null) {
                return wifiManager.dhcpInfo
            }
        }
        return null
    }

    /**
     * The data source from the wrapped factory is wrapped again in upstream.n together with the
     * Context in the first slot.
     */
    override fun createDataSource_2(): com.google.android.exoplayer2.upstream.j {
        return com.google.android.exoplayer2.upstream.n(a_3 as Context, (b_3 as com.google.android.exoplayer2.upstream.i).createDataSource_2())
    }

    /**
     * reader.a must run first, because the three readings copied into the snapshot are the fields
     * that call updates from this state and the configured value.
     */
    fun d(state: ServiceState): ServiceStateSnapshot {
        val reader = (b_3 as androidx.compose.ui.focus.j)
        reader.a(state, ((a_3 as ResourceHolder).state as JobStore).settings.config.value)
        val stateValue = state.state
        val firstReading = reader.h_3 as Int?
        val secondReading = reader.f_3 as Int?
        val thirdReading = reader.i_3 as Int?
        return ServiceStateSnapshot(stateValue, firstReading, secondReading, thirdReading)
    }

    /**
     * A null object returns c unchanged. Each scalar key falls back to its value in c, and a
     * server list is replaced only when its key is present. Because the whole TestConfig is built
     * in one expression, any JSONException, for example from a malformed server array, returns c
     * as a whole with no fields merged.
     */
    fun e(`object`: JSONObject?, c: TestConfig): TestConfig {
        val mapper = (a_3 as ServerListMapper)
        return if (`object` != null) try {
            TestConfig(
                `object`.optInt("server_selection_latency_threshold", c.serverSelectionLatencyThreshold),
                `object`.optInt("server_selection_latency_threshold_2g", c.serverSelectionLatencyThreshold2g),
                `object`.optInt("server_selection_latency_threshold_2gp", c.serverSelectionLatencyThreshold2gp),
                `object`.optInt("server_selection_latency_threshold_3g", c.serverSelectionLatencyThreshold3g),
                `object`.optInt("server_selection_latency_threshold_3gp", c.serverSelectionLatencyThreshold3gp),
                `object`.optInt("server_selection_latency_threshold_4g", c.serverSelectionLatencyThreshold4g),
                `object`.optString("server_selection_method", c.serverSelectionMethod),
                if (`object`.has("download_servers")) mapper.fromJson(`object`.getJSONArray("download_servers")) else c.downloadServers,
                if (`object`.has("upload_servers")) mapper.fromJson(`object`.getJSONArray("upload_servers")) else c.uploadServers,
                if (`object`.has("latency_servers")) mapper.fromJson(`object`.getJSONArray("latency_servers")) else c.latencyServers
            )
        } catch (e: JSONException) {
            c
        } else {
            c
        }
    }

    /**
     * Reads the body in 1024-byte chunks until read returns -1. A read of 0 writes nothing and the
     * loop continues. The use block closes the buffered stream even when a read throws.
     */
    @Throws(IOException::class)
    fun f(httpURLConnection: HttpURLConnection): ByteArrayOutputStream {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val inputStream: InputStream = httpURLConnection.inputStream
        val bufferedInputStream = BufferedInputStream(inputStream)
        bufferedInputStream.use { stream ->
            stream.available()
            val bArr = ByteArray(1024)
            var read: Int
            do {
                read = stream.read(bArr)
                if (read > 0) {
                    byteArrayOutputStream.write(bArr, 0, read)
                }
                if ((b_3 as b?) != null) {
                    byteArrayOutputStream.size()
                }
            } while (read != -1)
        }
        // The connection is disconnected after the whole body has been read and the stream
        // closed. If an IOException is thrown, u disconnects it.
        httpURLConnection.disconnect()
        return byteArrayOutputStream
    }

    /**
     * The playlist parser from the wrapped factory is paired with the list in the second slot, so
     * p can later copy parsed manifests with that list.
     */
    override fun g(
        playlist: com.google.android.exoplayer2.source.hls.playlist.k,
        variant: com.google.android.exoplayer2.source.hls.playlist.h
    ): y {
        return com.google.android.exoplayer2.analytics.b((a_3 as n).g(playlist, variant), b_3 as List<*>?)
    }

    /**
     * No cue is returned when the index is -1 or the slot holds the empty cue (Cue.EMPTY).
     */
    override fun getCues(timeUs: Long): List<com.google.android.exoplayer2.text.b> {
        // b0.e searches the event times for timeUs; -1 means no slot applies, and the method
        // returns an empty list.
        val index = b0.e((b_3 as LongArray), timeUs, false)
        if (index != -1) {
            val cue = (a_3 as Array<com.google.android.exoplayer2.text.b>)[index]
            if (cue != com.google.android.exoplayer2.text.Cue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    override fun getEventTime(index: Int): Long {
        val arr = (b_3 as LongArray)
        // Both bounds are passed to util.a.f, so the valid range is 0 to size minus 1.
        com.google.android.exoplayer2.util.a.f(index >= 0)
        com.google.android.exoplayer2.util.a.f(index < arr.size)
        return arr[index]
    }

    override fun getEventTimeCount(): Int {
        return (b_3 as LongArray).size
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val arr = (b_3 as LongArray)
        // When b0.b returns arr.size, there is no event after timeUs, and -1 is returned instead.
        val index = b0.b(arr, timeUs, false)
        return if (index < arr.size) index else -1
    }

    /**
     * Same wrapping as g, applied to the parser for the other playlist type.
     */
    override fun h(): y {
        return com.google.android.exoplayer2.analytics.b((a_3 as n).h(), b_3 as List<*>?)
    }

    override fun i(view: View, insets: i2): i2 {
        val listener = (a_3 as o)
        val padding = (b_3 as androidx.media3.exoplayer.upstream.l)
        // The stored padding is copied field by field, so the listener gets a fresh object on
        // every call while the second slot keeps its values.
        val copy = androidx.media3.exoplayer.upstream.l()
        copy.b = padding.b
        copy.c = padding.c
        copy.d = padding.d
        copy.e = padding.e
        return listener.i(view, insets, copy)
    }

    /**
     * Initialisation is a no-op for this reader.
     */
    override fun j(adjuster: z, output: com.google.android.exoplayer2.extractor.k, idGenerator: h0) {
    }

    override fun k(data: com.google.android.exoplayer2.util.t) {
        val reader = (b_3 as com.google.android.exoplayer2.extractor.ts.x)
        val readers = reader.f
        val scratch = (a_3 as u)
        // The condition calls data.v() twice; entries are parsed only when the first result is 0
        // and the second has bit 0x80 set.
        if (data.v() == 0 && (data.v() and 0x80) != 0) {
            data.H(6)
            // Each entry takes 4 bytes, so 12 remaining bytes give 3 entries, and a remainder
            // below 4 is ignored.
            val count = data.a() / 4
            var i = 0
            while (i < count) {
                data.f(scratch.b_3, 0, 4)
                scratch.s(0)
                val programNumber = scratch.i(16)
                scratch.v(3)
                // An entry with program number 0 has its 13-bit field skipped. Any other program
                // number yields a 13-bit id, which gets a new reader only if none is registered
                // yet, and each new reader increments reader.l.
                if (programNumber == 0) {
                    scratch.v(13)
                } else {
                    val pid = scratch.i(13)
                    if (readers.get(pid) == null) {
                        readers.put(
                            pid,
                            com.google.android.exoplayer2.extractor.ts.u(androidx.media3.extractor.ogg.i(reader, pid))
                        )
                        reader.l++
                    }
                }
                i++
            }
            // The reader at key 0 is removed after the loop unless reader.a_3 is 2.
            if (reader.a_3 != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * A stored value that is not a valid long makes parseLong throw NumberFormatException; a
     * missing key returns fallback, which may be null.
     */
    fun l(key: String, fallback: Long?): Long? {
        synchronized(a_3 as TaskDao) {
            val entry = C(key)
            if (entry != null) {
                return java.lang.Long.parseLong(entry.value)
            }
        }
        return fallback
    }

    /**
     * The first slot must be a store instance of this class. A saved non-empty value is returned
     * as is, and an empty one counts as missing. Otherwise a value of the form "<current
     * millis>_<8 chars from the 62-character alphabet>" is created, for example "1234_" followed
     * by eight such characters, and saved so later calls return it.
     */
    fun m(): String {
        val store = (a_3 as b)
        val saved = store.L("DEVICE_ID_TIME", null)
        if (saved != null && saved.length != 0) {
            return saved
        }
        val sb = StringBuilder()
        val prefix = sb.append(System.currentTimeMillis()).append('_')
        val charset: Charset = RandomStringSource.CHARSET
        val sb2 = StringBuilder(8).apply {
            repeat(8) { this.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"[RandomStringSource.RANDOM.nextInt(62)]) }
        }
        val s = prefix.append(sb2.toString()).toString()
        store.t("DEVICE_ID_TIME", s)
        return s
    }

    /**
     * Writes every field of testConfig under the same keys that e reads. If any put throws
     * JSONException, the result comes from HashCombiner.emptyJson with the second slot instead.
     */
    fun o(testConfig: TestConfig): JSONObject {
        val mapper = (a_3 as ServerListMapper)
        return try {
            JSONObject().apply {
                put("server_selection_latency_threshold", testConfig.serverSelectionLatencyThreshold)
                put("server_selection_latency_threshold_2g", testConfig.serverSelectionLatencyThreshold2g)
                put("server_selection_latency_threshold_2gp", testConfig.serverSelectionLatencyThreshold2gp)
                put("server_selection_latency_threshold_3g", testConfig.serverSelectionLatencyThreshold3g)
                put("server_selection_latency_threshold_3gp", testConfig.serverSelectionLatencyThreshold3gp)
                put("server_selection_latency_threshold_4g", testConfig.serverSelectionLatencyThreshold4g)
                put("server_selection_method", testConfig.serverSelectionMethod)
                put("download_servers", mapper.toJson(testConfig.downloadServers))
                put("upload_servers", mapper.toJson(testConfig.uploadServers))
                put("latency_servers", mapper.toJson(testConfig.latencyServers))
            }
        } catch (e: JSONException) {
            HashCombiner.emptyJson((b_3 as com.google.android.exoplayer2.util.v))
        }
    }

    @Throws(IOException::class)
    override fun p(uri: Uri, dataSpec: androidx.media3.datasource.g): Any {
        // The wrapped parser parses the manifest first. A copy limited to the stored list is
        // returned only when that list is non-null and non-empty; otherwise the parsed manifest
        // itself is returned.
        val manifest = (a_3 as y).p(uri, dataSpec) as com.google.android.exoplayer2.offline.b
        val list = this.b_3 as List<*>?
        return if (list != null && !list.isEmpty()) {
            manifest.copy(list) as com.google.android.exoplayer2.offline.b
        } else {
            manifest
        }
    }

    /**
     * Stores the number in decimal text through t, so l can read it back with parseLong.
     */
    fun q(value: Long, key: String) {
        synchronized(a_3 as TaskDao) {
            t(key, value.toString())
        }
    }

    /**
     * A callback for u. An ErrorResult, or a response whose UTF-8 body contains "FBWasLive", sets
     * the flag to false; other results leave it unchanged. Every path counts the latch down
     * exactly once, which releases a thread waiting on it.
     */
    fun r(result: BundleHelper) {
        val flag = (a_3 as kotlin.jvm.internal.j0)
        if (result is ResponseResult) {
            if (String(result.body, Charsets.UTF_8).contains("FBWasLive", false)) {
                flag.a = false
                (b_3 as CountDownLatch).countDown()
                return
            }
        }
        if (result is ErrorResult) {
            flag.a = false
        }
        (b_3 as CountDownLatch).countDown()
    }

    /**
     * Converts the pair into ContentValues through the table and inserts them while holding the
     * DAO lock.
     */
    fun t(key: String, value: String) {
        synchronized(a_3 as TaskDao) {
            val values: ContentValues = (b_3 as TaskTable).toContentValues(KeyValueEntry(key, value))
            (a_3 as TaskDao).insert(b_3 as TaskTable, values)
        }
    }

    /**
     * Delivers exactly one result to the callback in the second slot, if one is set. A body
     * becomes a ResponseResult, a 304 becomes NOT_MODIFIED, and failures become CONNECTION_ERROR
     * or an ErrorResult.
     */
    fun u(url: String, headers: HashMap<*, *>, attempt: Int) {
        val connectionError = StatusResult.CONNECTION_ERROR
        val holder = (a_3 as ResourceHolder)
        var opened: HttpURLConnection? = null
        try {
            // Thread stats are tagged before connecting, and the finally block untags them on
            // every path.
            holder.tagThreadStats(Thread.currentThread())
            val connection = n(url, headers)
            opened = connection
            if (connection.responseCode != 304) {
                val stream = f(connection)
                val callback = b_3 as b?
                if (callback != null) {
                    callback.r(ResponseResult(stream.toByteArray(), connection.headerFields))
                }
                return
            }
            val callback = b_3 as b?
            if (callback != null) {
                callback.r(StatusResult.NOT_MODIFIED)
            }
        } catch (e: Exception) {
            // These transient failures are retried by a recursive call with attempt plus 1 until
            // attempt reaches 3. Starting at 1, that allows three tries in total. This frame's
            // finally runs only after the retry returns.
            if (e is SocketException || e is SocketTimeoutException || e is SSLException || e is ConnectException) {
                if (attempt == 3) {
                    val callback = b_3 as b?
                    if (callback != null) {
                        callback.r(connectionError)
                    }
                    return
                }
                u(url, headers, attempt + 1)
                return
            }
            // A host that cannot be resolved reports CONNECTION_ERROR without a retry.
            if (e is UnknownHostException || e is NoRouteToHostException) {
                val callback = b_3 as b?
                if (callback != null) {
                    callback.r(connectionError)
                }
                return
            }
            // Any other failure is wrapped in an ErrorResult with code 2.
            val callback = b_3 as b?
            if (callback != null) {
                callback.r(ErrorResult(e, 2))
            }
            return
        } finally {
            opened?.disconnect()
            holder.untagThreadStats(Thread.currentThread())
        }
    }

    /**
     * A missing key yields false, and parseBoolean is true only for "true" ignoring case, so any
     * other stored text is also false.
     */
    fun v(key: String): Boolean {
        synchronized(a_3 as TaskDao) {
            val entry = C(key)
            if (entry != null) {
                return java.lang.Boolean.parseBoolean(entry.value)
            }
        }
        return false
    }

    /**
     * Reads entry index of the a_3 held by the wrapped util.f.
     */
    fun w(index: Int): Boolean {
        return (a_3 as com.google.android.exoplayer2.util.f).a_3.get(index)
    }

    @Throws(IOException::class)
    override fun s(
        configuration: com.google.android.exoplayer2.mediacodec.h
    ): androidx.media3.exoplayer.upstream.j {
        // The codec is created by the name stored in the configuration; util.a.c and util.a.t
        // bracket its creation.
        val codecName = configuration.a.a_3
        var adapter: androidx.media3.exoplayer.upstream.j? = null
        var codec: MediaCodec? = null
        try {
            com.google.android.exoplayer2.util.a.c("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            adapter = androidx.media3.exoplayer.upstream.j(
                codec,
                (a_3 as androidx.media3.exoplayer.mediacodec.b).get() as HandlerThread,
                (b_3 as androidx.media3.exoplayer.mediacodec.b).get() as HandlerThread
            )
            com.google.android.exoplayer2.util.a.t()
            // The adapter is configured only after it holds the codec and both handler threads.
            androidx.media3.exoplayer.upstream.j.j(adapter, configuration.b, configuration.d, configuration.e)
            return adapter
        } catch (e: Exception) {
            // If the adapter exists, releasing it covers the codec; otherwise the bare codec is
            // released when one was created. The exception is then rethrown.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    fun y(): Int? {
        val info = c() ?: return null
        return info.serverAddress
    }

    /**
     * Returns null when the extension class is absent. A ClassNotFoundException sets the flag, so
     * later calls skip loading and return null at once. Other load errors become a
     * RuntimeException.
     */
    fun z(vararg args: Any?): com.google.android.exoplayer2.extractor.i? {
        val loadFailed = b_3 as AtomicBoolean
        // Loading happens under the flag's lock, so concurrent callers do not run the factory at
        // the same time.
        val constructor: Constructor<*>? = synchronized(loadFailed) {
            if (!(b_3 as AtomicBoolean).get()) {
                try {
                    (a_3 as e).a()
                } catch (ex: ClassNotFoundException) {
                    (b_3 as AtomicBoolean).set(true)
                    null
                } catch (ex: Exception) {
                    throw RuntimeException("Error instantiating extension", ex)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // args must match the loaded constructor's parameters; any failure to create the
            // instance becomes an IllegalStateException.
            return constructor.newInstance(*args) as com.google.android.exoplayer2.extractor.i
        } catch (ex: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", ex)
        }
    }

    companion object {
        @JvmStatic
        fun E(separator: Char): b {
            val matcher = com.google.common.base.d(separator)
            val strategy = com.google.android.exoplayer2.extractor.mp4.f(matcher, 7)
            val splitter = b()
            splitter.b_3 = strategy
            splitter.a_3 = com.google.common.base.f.b
            return splitter
        }

        @JvmStatic
        @Throws(IOException::class)
        fun n(url: String, headers: HashMap<*, *>): HttpURLConnection {
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
            val httpConnection: HttpURLConnection = if (url.startsWith("https", true)) {
                connection as HttpsURLConnection
            } else {
                connection as HttpURLConnection
            }
            httpConnection.requestMethod = "GET"
            // Connect and read timeouts are both 60,000 ms.
            httpConnection.connectTimeout = 60000
            httpConnection.readTimeout = 60000
            // Every header key and value must be a String, or the cast throws ClassCastException
            // before the connection opens.
            for ((key, value) in headers) {
                httpConnection.setRequestProperty(key as String, value as String)
            }
            httpConnection.connect()
            return httpConnection
        }
    }
}
