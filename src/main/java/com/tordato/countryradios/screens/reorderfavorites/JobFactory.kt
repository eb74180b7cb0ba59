/*
 * Builds the jobs named by JobType (speed, latency, UDP, traceroute, Wi-Fi scan, results upload
 * and others) and adapts one held object to many unrelated callback interfaces, each method
 * casting the field mobj to the type it needs. createJob is the central path: it reads shared
 * dependencies from the o0 held in mobj, builds any that are still null and stores them back on
 * that o0, so later jobs and the provide methods reuse them, and returns a new job whose name is
 * set to the requested type. The other methods log child job start, stop, completion and error
 * events, filter DNS answers, stream an HTTP body into a file, build header lists and clear stored
 * state. The constructor used decides which methods can run, because a wrong held type fails at
 * the cast.
 */
package com.tordato.countryradios.screens.reorderfavorites

import android.hardware.SensorManager
import android.media.AudioManager
import android.net.Uri
import android.os.BatteryManager
import android.view.View
import androidx.appcompat.widget.w
import androidx.compose.animation.core.c1
import androidx.compose.runtime.snapshots.a0
import androidx.core.provider.m
import androidx.core.view.i2
import androidx.core.view.x
import com.garlano.mytunerlib.core.j0
import com.tordato.countryradios.screens.search.p_2
import com.bumptech.glide.load.engine.l
import com.bumptech.glide.load.model.t
import com.bumptech.glide.load.model.u
import com.bytedance.sdk.component.ro.fm.fhx
import com.bytedance.sdk.component.ro.fm.lb
import com.bytedance.sdk.component.ro.fm.onz
import com.bytedance.sdk.component.ro.fm.ro_2
import com.obrazo.sdk.networking.beans.request.VideoServingInfo
import com.obrazo.sdk.ping.IPTools
import com.obrazo.sdk.workers.CollectVideoMetricsWorker
import com.obrazo.sdk.youtube.player.listeners.OnVideoServingUrlInterceptedListener
import com.explorestack.protobuf.w3
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.y
import com.google.android.exoplayer2.util.b0
import com.google.android.exoplayer2.util.v
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.ironsource.adqualitysdk.sdk.resolver.nb
import com.ironsource.adqualitysdk.sdk.resolver.ob
import com.cyleren.a2
import com.cyleren.aa
import com.cyleren.UdpJob
import com.cyleren.EndCoreJob
import com.cyleren.be
import com.cyleren.c6
import com.cyleren.UdpVerificationJob
import com.cyleren.ck
import com.cyleren.d3
import com.cyleren.dd
import com.cyleren.VideoJob
import com.cyleren.TracerouteJob
import com.cyleren.WifiScanner
import com.cyleren.ei
import com.cyleren.ThroughputIcmpPingJob
import com.cyleren.DownloadSpeedJob
import com.cyleren.g7
import com.cyleren.SendResultsJob
import com.cyleren.h3
import com.cyleren.h4
import com.cyleren.h7
import com.cyleren.WifiScanJob
import com.cyleren.i9
import com.cyleren.ig
import com.cyleren.ii
import com.cyleren.j2
import com.cyleren.FreshLocationOrKnownWifiIpJob
import com.cyleren.k2
import com.cyleren.k5
import com.cyleren.l2
import com.cyleren.l5
import com.cyleren.le
import com.cyleren.ConnectivityAssistantJob
import com.cyleren.WifiInformationElementsJob
import com.cyleren.ThroughputServerResponseJob
import com.cyleren.n6
import com.cyleren.HttpHeadLatencyJob
import com.cyleren.o0
import com.cyleren.oe
import com.cyleren.p7
import com.cyleren.ph
import com.cyleren.pj
import com.cyleren.q5
import com.cyleren.ThroughputIcmpTracerouteJob
import com.cyleren.qd
import com.cyleren.rf
import com.cyleren.rg
import com.cyleren.JobType
import com.cyleren.sb
import com.cyleren.sk
import com.cyleren.t0
import com.cyleren.t3
import com.cyleren.FlushConnectionInfoJob
import com.cyleren.ub
import com.cyleren.ue
import com.cyleren.v0
import com.cyleren.v9
import com.cyleren.DailyJob
import com.cyleren.x5
import com.cyleren.CoreJob
import com.cyleren.y7
import com.cyleren.z
import com.cyleren.z5
import com.cyleren.PublicIpJob
import com.vungle.ads.BidTokenCallback
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadFactory
import okhttp3.Dns
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Implements many interfaces at once, and every override relies on mobj holding the object that
 * its own role expects, so one instance in practice serves only the roles matching what it was
 * built with.
 */
class JobFactory : com.bumptech.glide.util.pool.a, u, com.bumptech.glide.load.g, lb, OnVideoServingUrlInterceptedListener,
    BidTokenCallback, com.google.android.exoplayer2.source.dash.g, y,
    com.google.android.material.button.a, x, qd, ei,
    com.unity3d.scar.adapter.common.scarads.b, Dns {

    /**
     * The instance's only state. Methods cast it without checking, so a mismatched type throws
     * ClassCastException, and a null throws when cast to a non-null type.
     */
    @JvmField
    var mobj: Any? = null

    /**
     * Wraps an existing object as is, for roles whose methods read state from it, such as the o0
     * used by createJob or the Locale used by countryCode.
     */
    constructor(obj: Any?) {
        mobj = obj
    }

    /**
     * Picks a ready-made object by code. Codes 4, 5, 10, 13, 14, 17 and 25 build specific objects;
     * any other value, including 0 or a negative number, falls to the else branch and stores an
     * empty HashMap.
     */
    constructor(type: Int) {
        when (type) {
            4 -> mobj = com.airbnb.lottie.network.b(28)
            // Eight bytes hold exactly one long, which is what b() writes on each call.
            5 -> mobj = ByteBuffer.allocate(8)
            10 -> mobj = com.google.android.exoplayer2.util.t(10)
            13 -> mobj = com.tordato.countryradios.screens.podcasts.y(18)
            // Turns the checked XmlPullParserException into an unchecked RuntimeException, keeping
            // it as the cause, so this constructor declares nothing.
            14 -> mobj = try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException(
                    "Couldn't create XmlPullParserFactory instance", e
                )
            }
            17 -> {
                // US symbols fix the decimal separator to a dot whatever the device locale is.
                val otherSymbols = DecimalFormatSymbols(Locale.US)
                // The pattern keeps up to four fraction digits and drops trailing zeros, and DOWN
                // truncates toward zero: 1.23456 becomes "1.2345", -1.23456 becomes "-1.2345", 2.5
                // stays "2.5" and 3.0 becomes "3".
                val decimalFormat = DecimalFormat("#.####", otherSymbols)
                decimalFormat.roundingMode = RoundingMode.DOWN

                mobj = decimalFormat
            }
            // h starts as the empty string and i as null; applyPingConfig keeps this h when no
            // usable extra arguments are configured.
            25 -> {
                val strategy = j0()
                strategy.h = ""
                strategy.i = null
                mobj = strategy
            }
            else -> mobj = HashMap<Any?, Any?>()
        }
    }

    /**
     * Leaves mobj null, so only methods that never read it, such as the constant segment methods
     * and isExplicit, can be called.
     */
    constructor()

    /**
     * Starts from constructor code 13, then adds headers in a fixed order: User-Agent, CSeq as
     * decimal text, and Session only when a session id is given. For ("agent", null, 3) the list
     * holds two headers, with CSeq "3".
     */
    constructor(userAgent: String, sessionId: String?, cSeq: Int) : this(13) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    /**
     * Logs CHILD_JOB_STOP for the named child job. g, c and f log START, COMPLETE and ERROR the
     * same way: the current wall-clock time under ABSOLUTE_TIME, the job name under JOB_NAME, and
     * listener.k() passed along with the event.
     */
    override fun a(message: String?) {
        val listener = mobj as p7
        val paramsBundle = arrayOfNulls<sk>(2)
        paramsBundle[0] = sk(
            "ABSOLUTE_TIME", System.currentTimeMillis()
        )
        paramsBundle[1] = sk("JOB_NAME", message)
        listener.eventLog.b(
            "CHILD_JOB_STOP", paramsBundle, listener.k()
        )
    }

    /**
     * Feeds the key bytes to the digest, then the eight bytes of the long value in the buffer's
     * big-endian order. For a value of 1, the second update is seven zero bytes followed by 1.
     */
    override fun b(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val id = value as Long
        digest.update(keyBytes)
        val byteBuffer = mobj as ByteBuffer
        // The buffer is shared by all calls on this instance, so it is locked while reused.
        // putLong advances the position, and without the reset to 0 a second call would overflow
        // the 8-byte buffer.
        synchronized(byteBuffer) {
            (byteBuffer as Buffer).position(0)
            digest.update(byteBuffer.putLong(id).array())
        }
    }

    /**
     * Stores the result under the job name in listener.y before logging. A repeated name replaces
     * the earlier result, and LinkedHashMap keeps that key at its first insertion position.
     */
    override fun c(message: String?, results: aa?) {
        Objects.toString(results)
        val listener = mobj as p7
        (listener.y as LinkedHashMap<String?, aa?>).put(message, results)
        val paramsBundle = arrayOfNulls<sk>(2)
        paramsBundle[0] = sk(
            "ABSOLUTE_TIME", System.currentTimeMillis()
        )
        paramsBundle[1] = sk("JOB_NAME", message)
        listener.eventLog.b(
            "CHILD_JOB_COMPLETE", paramsBundle, listener.k()
        )
    }

    /**
     * Builds a new engine object from two fields of the held a0 on each call; both casts must
     * match, or creation fails.
     */
    override fun create(): Any {
        val args = mobj as a0
        return com.bumptech.glide.load.engine.i(
            args.c_3 as l,
            args.d_3 as com.garlano.mytunerlib.h.d
        )
    }

    /**
     * Forwards completion to p7.i only when that field is set; when it is null, nothing happens.
     */
    override fun d(message: String?, results: aa?) {
        Objects.toString(results)
        val job = (mobj as p7).i
        job?.d(message, results)
    }

    /**
     * Records one intercepted serving URL with its timestamp and the IP from IPTools.b. The add
     * happens under the lock of worker.H, so the list can be read safely from another thread that
     * takes the same lock.
     */
    override fun e(timestamp: Long, url: String) {
        val ip = IPTools.b(url)
        val info = VideoServingInfo()
        info.timestamp(timestamp)
        info.url(url)
        info.ip(ip)
        val worker = mobj as CollectVideoMetricsWorker
        synchronized(worker.H) {
            worker.H.add(info)
        }
    }

    /**
     * Same pattern as a(), plus a third parameter carrying the error message, which may be null.
     */
    override fun f(tag: String?, message: String?) {
        val listener = mobj as p7
        val paramsBundle = arrayOfNulls<sk>(3)
        paramsBundle[0] = sk(
            "ABSOLUTE_TIME", System.currentTimeMillis()
        )
        paramsBundle[1] = sk("JOB_NAME", tag)
        paramsBundle[2] = sk("JOb_ERROR", message)
        listener.eventLog.b(
            "CHILD_JOB_ERROR", paramsBundle, listener.k()
        )
    }

    /**
     * Reports a network failure to the downloader with code 30000 and the exception's message,
     * which may be null.
     */
    override fun fm(call: ro_2?, error: IOException) {
        com.bykv.vk.openvk.fm.fm.ro.fm.fm.a.b(
            mobj as com.bykv.vk.openvk.fm.fm.ro.fm.fm.a, 30000, error.message
        )
    }

    override fun g(message: String?) {
        val job = mobj as p7
        val paramsBundle = arrayOfNulls<sk>(2)
        paramsBundle[0] = sk("ABSOLUTE_TIME", System.currentTimeMillis())
        paramsBundle[1] = sk("JOB_NAME", message)
        job.eventLog.b("CHILD_JOB_START", paramsBundle, job.k())
    }

    /**
     * Together with the methods down to getTimeUs, describes an index with exactly one segment:
     * numbering starts at 0, one segment exists and is available, every time maps to segment 0
     * starting at time 0, and its duration is the whole duration passed in.
     */
    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1
    }

    override fun getDurationUs(number: Long, durationUs: Long): Long {
        return durationUs
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0
    }

    override fun getFirstSegmentNum(): Long {
        return 0
    }

    /**
     * Returns the negation of Long.MAX_VALUE for every input.
     */
    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0
    }

    /**
     * Every segment number yields the same held URL object, so mobj must have been set to it
     * through the object constructor.
     */
    override fun getSegmentUrl(segmentNum: Long): com.google.android.exoplayer2.source.dash.manifest.j {
        return mobj as com.google.android.exoplayer2.source.dash.manifest.j
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0
    }

    /**
     * Builds E2 once and returns the cached value afterwards. Its inputs F2, I2 (with J2), u4, A4
     * and U2 are each built only while null, so values set earlier by other paths are reused
     * rather than replaced. Once E2 exists, nothing else is checked or rebuilt.
     */
    fun provideTestEnvironment(): v9? {
        val job = mobj as o0
        if (job.E2 == null) {
            if (job.F2 == null) {
                job.F2 = com.cyleren.w(
                    job.a_3,
                    job.I0().a().c_3,
                    job.o(),
                    job.U(),
                    job.u(),
                    job.H(),
                    13
                )
            }
            if (job.I2 == null) {
                // J2 is built only when I2 itself is missing, since here it is needed only for I2.
                if (job.J2 == null) {
                    job.J2 = com.cyleren.e1(job.R())
                }
                job.I2 = com.garlano.mytunerlib.h.d(
                    job.D(),
                    job.J2,
                    job.u(),
                    28
                )
            }
            if (job.u4 == null) {
                job.u4 = com.google.android.exoplayer2.util.h(11)
            }
            if (job.A4 == null) {
                job.A4 = ph("TUT-", job.l(), job.g0())
            }
            if (job.U2 == null) {
                job.U2 = i9(2, job.l(), job.g0())
            }
            // The last four arguments are new objects, made only during this single construction
            // of E2.
            job.E2 = v9(
                job.a_3,
                job.o(),
                job.F2,
                job.I2,
                job.h(),
                job.I0().a().c_3,
                job.U(),
                job.u4,
                job.R(),
                job.H(),
                job.f(),
                job.A4,
                job.U2,
                com.cyleren.e1(
                    job.U(),
                    job.F0(),
                    job.g0(),
                    4
                ),
                com.google.android.exoplayer2.util.g(14),
                v(14),
                com.google.android.exoplayer2.util.g(7)
            )
        }
        return job.E2
    }

    /**
     * Copies three inset values into fields m, n and o, lets f() apply them, and returns the
     * insets object exactly as received.
     */
    override fun i(v: View, insets: i2): i2 {
        val shoppingListAdapter = (mobj as com.google.android.material.snackbar.h)
        shoppingListAdapter.m =
            insets.a()
        shoppingListAdapter.n =
            insets.b()
        shoppingListAdapter.o =
            insets.c()
        shoppingListAdapter.f()
        return insets
    }

    override fun isExplicit(): Boolean {
        return true
    }

    /**
     * Caches the tracker in the F0 field on first use, built from the value of job.F0(); later
     * calls return the field.
     */
    fun provideThroughputTracker(): t3? {
        val job = mobj as o0
        if (job.F0 == null) {
            job.F0 = t3(job.F0())
        }
        return job.F0
    }

    /**
     * Returns a new job on each call, while the dependencies it needs are cached on o0 fields
     * shared by all branches and provide methods. After the when, the job's name is set to
     * jobType.name, so a type built through another type's path, such as SEND_SINGLE_TASK_RESULT,
     * still carries its own name. jobParams reaches every job unchanged, null included.
     */
    fun createJob(
        jobType: JobType,
        jobParams: String?
    ): l2 {
        val job = mobj as o0
        // Both holders are read up front, but only the UDP, UDP_VERIFICATION and
        // THROUGHPUT_SERVER_RESPONSE branches take their values.
        val jobAssets = job.h5
        val jobConfiguration = job.j5
        return when (jobType) {
            // Builds o2 once from p2, y1, b3 and many getters, then wraps it with the current
            // parameters on every call. p2 is shared with createSendResultsJob, and whichever path
            // runs first creates it. JobFactory(17) gives o2 the truncating four-digit
            // DecimalFormat.
            JobType.UPDATE_CONFIG -> {
                if (job.o2 == null) {
                    if (job.p2 == null) {
                        job.p2 = com.tordato.countryradios.screens.home.recents.a(job.J(), 22)
                    }
                    if (job.y1 == null) {
                        job.y1 = androidx.core.view.d(job.U())
                    }
                    if (job.b3 == null) {
                        val component = job.G()
                        job.G()
                        job.b3 = com.bumptech.glide.load.resource.bitmap.g(component)
                    }
                    job.o2 = z5(
                        job.J(),
                        job.s0(),
                        job.p2,
                        job.g0(),
                        job.U(),
                        job.y1,
                        job.X(),
                        job.H(),
                        job.b3,
                        job.G(),
                        job.H0(),
                        job.I0(),
                        job.c(),
                        job.F0(),
                        com.cyleren.e1(16),
                        job.M(),
                        job.e(),
                        JobFactory(17),
                        job.A()
                    )
                }
                c6(
                    job.o2,
                    job.I(),
                    job.Z(),
                    jobParams
                )
            }

            // Each dependency here is built only while its field is null. Q2 depends on P2, which
            // depends on n3. END_CORE uses the same chain, provideTelephonyCollector uses P2 and
            // n3, and VIDEO uses n3, so they all share whichever instances were created first.
            JobType.CORE -> {
                if (job.x1 == null) {
                    job.x1 = com.google.android.exoplayer2.analytics.b(job.a_3.contentResolver, job.U())
                }
                if (job.Q2 == null) {
                    if (job.P2 == null) {
                        if (job.n3 == null) {
                            job.n3 = dd(job.U())
                        }
                        job.P2 = nb(job.n3, job.U(), job.m0(), job.q0())
                    }
                    job.Q2 = com.google.android.exoplayer2.analytics.b(job.P2, job.U())
                }
                if (job.S2 == null) {
                    job.S2 = com.google.android.exoplayer2.analytics.b(job.i(), job.o())
                }
                if (job.W2 == null) {
                    if (job.l4 == null) {
                        // "batterymanager" is the platform's battery service name; the nullable
                        // cast lets a missing service reach e1 as null.
                        job.l4 = job.a_3.getSystemService("batterymanager") as BatteryManager?
                    }
                    job.W2 = com.cyleren.e1(job.a_3, job.l4, job.U(), 6)
                }
                if (job.m3 == null) {
                    val tf = job.b0()
                    SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.US)
                    job.m3 = ue(tf)
                }
                if (job.s1 == null) {
                    // The six collectors are built from the same source in a fixed argument order:
                    // indexes 4, 2, 0 and 3, then be, then index 1. Changing the order changes
                    // which collector fills which parameter of j0.
                    val source = job.U()
                    job.s1 = androidx.core.view.a0(
                        com.cyleren.j0(
                            h4(source, 4),
                            h4(source, 2),
                            h4(source, 0),
                            h4(source, 3),
                            be(source),
                            h4(source, 1)
                        )
                    )
                }
                if (job.p1 == null) {
                    job.p1 = job.a_3.getSystemService("audio") as AudioManager?
                }
                // b4 is shared by Y3 and X3: whichever of the two is built first creates it, and
                // the other reuses it.
                if (job.Y3 == null) {
                    job.U()
                    if (job.b4 == null) {
                        job.b4 = com.google.android.exoplayer2.util.g(12)
                    }
                    job.Y3 = z(job.b4)
                }
                if (job.X3 == null) {
                    val activityManager = job.O()
                    if (job.b4 == null) {
                        job.b4 = com.google.android.exoplayer2.util.g(12)
                    }
                    job.X3 = i9(11, activityManager, job.b4)
                }
                if (job.r4 == null) {
                    job.r4 = job.a_3.getSystemService("sensor") as SensorManager?
                }
                if (job.C4 == null) {
                    job.C4 = com.bumptech.glide.load.resource.bitmap.g(job.M())
                }
                // y7 is created anew on each call around the cached sensor manager. The device
                // status collector comes from provideDeviceStatusCollector and is the same object
                // given to END_CORE, DAILY and PUBLIC_IP.
                CoreJob(
                    job.U(),
                    job.H(),
                    job.e(),
                    job.h(),
                    job.n0(),
                    job.a(),
                    job.B0(),
                    job.I0(),
                    job.o(),
                    job.x1,
                    o0.r(),
                    job.i0(),
                    job.Q2,
                    job.y0(),
                    job.S2,
                    job.I(),
                    provideDeviceStatusCollector(),
                    job.W2,
                    job.B(),
                    job.o0(),
                    job.z0(),
                    job.c0(),
                    job.m3,
                    job.s1,
                    job.p1,
                    job.w(),
                    job.Y3,
                    job.X3,
                    job.a_3,
                    y7(job.r4, job.I()),
                    job.C4,
                    job.b0(),
                    job.Z(),
                    jobParams
                )
            }

            // Reuses the Q2 chain from CORE, building it here only if no CORE job has created it
            // first.
            JobType.END_CORE -> {
                if (job.Q2 == null) {
                    if (job.P2 == null) {
                        if (job.n3 == null) {
                            job.n3 = dd(job.U())
                        }
                        job.P2 = nb(job.n3, job.U(), job.m0(), job.q0())
                    }
                    job.Q2 = com.google.android.exoplayer2.analytics.b(job.P2, job.U())
                }
                EndCoreJob(
                    job.h(),
                    job.a(),
                    job.B0(),
                    job.Q2,
                    job.I(),
                    provideDeviceStatusCollector(),
                    job.Z(),
                    jobParams
                )
            }

            // The threaded branches share a shape: l0() is called, D0() gives thread settings
            // whose a_3 and b_3 feed a new h7 along with a new c1(4, false), and shared collectors
            // come from the provide methods. provideTelephonyCollector builds a new ck each time,
            // so each job sees the data subscription chosen when it was created.
            JobType.DOWNLOAD_SPEED -> {
                job.l0()
                val threadConfig = job.D0()
                DownloadSpeedJob(
                    job.w(),
                    provideSpeedTestResultProcessor(),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    job.I(),
                    c1(4, false),
                    job.Z(),
                    provideSpeedTestMapper(),
                    job.z(),
                    job.h(),
                    provideTelephonyCollector(),
                    provideThroughputTracker(),
                    job.I0(),
                    provideTestEnvironment(),
                    jobParams
                )
            }

            // Builds ig through the overload that starts with the test environment. LATENCY below
            // builds ig through the overload that starts with the Context a_3, so the two types
            // are told apart only by the constructor.
            JobType.UPLOAD_SPEED -> {
                val threadConfig = job.D0()
                job.l0()
                ig(
                    provideTestEnvironment(),
                    provideThroughputTracker(),
                    provideSpeedTestMapper(),
                    job.z(),
                    job.I0(),
                    job.h(),
                    job.I(),
                    provideSpeedTestResultProcessor(),
                    provideTelephonyCollector(),
                    job.F0(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    job.w(),
                    job.Z(),
                    jobParams
                )
            }

            JobType.LATENCY -> {
                job.l0()
                val threadConfig = job.D0()
                ig(
                    job.a_3,
                    job.w(),
                    provideSpeedTestResultProcessor(),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    job.I(),
                    c1(4, false),
                    job.Z(),
                    provideSpeedTestMapper(),
                    job.z(),
                    job.h(),
                    provideTelephonyCollector(),
                    provideThroughputTracker(),
                    job.I0(),
                    provideTestEnvironment(),
                    jobParams
                )
            }

            // An empty interceptor list; SEND_DAILY_RESULTS instead passes the single string
            // "daily".
            JobType.SEND_RESULTS -> {
                val results = emptyList<Any?>()
                createSendResultsJob(
                    JobType.SEND_RESULTS,
                    results,
                    jobParams
                )
            }

            JobType.SEND_DAILY_RESULTS -> {
                val results = Collections.singletonList("daily")
                createSendResultsJob(
                    JobType.SEND_DAILY_RESULTS,
                    results,
                    jobParams
                )
            }

            JobType.SEND_SINGLE_TASK_RESULT -> {
                // The single task's params become the only list element. The job is built with the
                // SEND_RESULTS type, so SEND_SINGLE_TASK_RESULT never reaches SendResultsJob.
                val results =
                    Collections.singletonList(jobParams)
                createSendResultsJob(
                    JobType.SEND_RESULTS,
                    results,
                    jobParams
                )
            }

            // OPTIONAL_LOCATION passes false, where VALID_LOCATION and MANDATORY_LOCATION pass
            // true; the type name goes along, so n6 carries which type it was built for.
            JobType.OPTIONAL_LOCATION -> n6(
                jobType.name,
                false,
                job.e(),
                job.I(),
                job.Z(),
                jobParams
            )

            // The same c6 class as UPDATE_CONFIG, SCHEDULER_INFO and
            // CHECK_BACKGROUND_NETWORK_RESTRICTIONS, told apart only by the constructor overload.
            JobType.FRESH_LOCATION_OR_WIFI_IP -> c6(
                job.I(),
                job.e(),
                job.c0(),
                job.Z(),
                jobParams
            )

            JobType.FRESH_LOCATION_OR_KNOWN_WIFI_IP -> FreshLocationOrKnownWifiIpJob(
                job.I(),
                job.e(),
                job.c0(),
                job.m(),
                job.Z(),
                jobParams
            )

            JobType.CONNECTIVITY_ASSISTANT -> {
                // x4 is needed only to build w4, and both are kept once built; y4 is also built
                // once and reused by later jobs.
                if (job.w4 == null) {
                    if (job.x4 == null) {
                        job.x4 = i9(12, job.F(), job.F0())
                    }
                    job.w4 = com.cyleren.e1(job.z(), job.x4, job.g0(), 12)
                }
                if (job.y4 == null) {
                    job.y4 = t0(16)
                }
                ConnectivityAssistantJob(
                    job.w4,
                    job.I(),
                    job.a_3,
                    job.y4,
                    job.Z(),
                    jobParams
                )
            }

            JobType.VALID_LOCATION, JobType.MANDATORY_LOCATION -> n6(
                jobType.name,
                true,
                job.e(),
                job.I(),
                job.Z(),
                jobParams
            )

            // The only job here that takes both holder values, cast to h3 and ii.
            JobType.UDP -> {
                job.l0()
                val threadConfig = job.D0()
                UdpJob(
                    provideTestEnvironment(),
                    job.I(),
                    job.F0(),
                    job.z(),
                    jobAssets.value as h3,
                    jobConfiguration.value as ii,
                    provideTelephonyCollector(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    job.w(),
                    job.Z(),
                    jobParams
                )
            }

            // Takes its ii from i5 rather than j5, plus a new util.h(20) for each job.
            JobType.UDP_VERIFICATION -> {
                job.l0()
                val threadConfig = job.D0()
                UdpVerificationJob(
                    provideTestEnvironment(),
                    job.I(),
                    job.F0(),
                    job.z(),
                    job.i5.value as ii,
                    com.google.android.exoplayer2.util.h(20),
                    jobAssets.value as h3,
                    provideTelephonyCollector(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    job.w(),
                    job.Z(),
                    jobParams
                )
            }

            // THROUGHPUT_DOWNLOAD, THROUGHPUT_UPLOAD and THROUGHPUT_ICMP build p7 with the same
            // arguments except the last number, which is 2, 3 and 1 respectively.
            JobType.THROUGHPUT_DOWNLOAD -> {
                job.l0()
                val threadConfig = job.D0()
                p7(
                    job.a_3,
                    provideTestEnvironment(),
                    job.I(),
                    job.Z(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    provideTelephonyCollector(),
                    job.w(),
                    jobParams,
                    2
                )
            }

            // n3 may already exist from the CORE chain or from provideTelephonyCollector, and is
            // then reused. The g7 below unpacks five fields of j3 and takes
            // selectDataSubscription() at the moment the job is created.
            JobType.VIDEO -> {
                if (job.K2 == null) {
                    job.K2 = v(18)
                }
                if (job.j3 == null) {
                    if (job.n3 == null) {
                        job.n3 = dd(job.U())
                    }
                    job.j3 = androidx.compose.runtime.internal.b(
                        job.n3, job.g0(), job.U(), job.m0(), job.q0(), 15
                    )
                }
                if (job.M3 == null) {
                    job.M3 = com.google.android.exoplayer2.util.g(13)
                }
                if (job.N3 == null) {
                    // A new holder is filled only with a_3 from job.A() and combined with O3, and
                    // only when N3 is missing.
                    val holder = com.google.android.exoplayer2.analytics.b()
                    holder.a_3 = job.A().a_3 as i9
                    if (job.O3 == null) {
                        job.O3 = p_2(job.R(), 17)
                    }
                    job.N3 = com.cyleren.y(holder, job.O3)
                }
                // l0 and D0 are called after the caches above are filled, in the same order as the
                // other threaded branches.
                job.l0()
                val threadConfig = job.D0()
                VideoJob(
                    provideTestEnvironment(),
                    job.K2,
                    job.I(),
                    job.z(),
                    job.U(),
                    g7(
                        selectDataSubscription(),
                        job.j3.b_3 as dd,
                        job.j3.c_3 as i9,
                        job.j3.d as androidx.appcompat.widget.a,
                        job.j3.e as sb,
                        job.j3.f_3 as pj
                    ),
                    com.tordato.countryradios.screens.podcasts.y(job.G(), 28),
                    job.M3,
                    job.N3,
                    job.J().j(),
                    job.D(),
                    job.F0(),
                    (job.g0().c as rg).f.a.j,
                    job.G(),
                    job.Z(),
                    provideTelephonyCollector(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    job.w(),
                    jobParams
                )
            }

            JobType.DAILY -> {
                // R3 exists only to build S3. C4 is shared with CORE, and either branch may create
                // it.
                if (job.S3 == null) {
                    if (job.R3 == null) {
                        job.R3 = com.google.android.exoplayer2.util.g(18)
                    }
                    job.S3 = ob(job.p0(), job.I(), job.g0(), job.R3)
                }
                if (job.C4 == null) {
                    job.C4 = com.bumptech.glide.load.resource.bitmap.g(job.M())
                }
                DailyJob(
                    job.H(),
                    job.U(),
                    o0.r(),
                    job.I(),
                    job.I0(),
                    job.o(),
                    job.G(),
                    job.i0(),
                    job.S3,
                    job.e(),
                    job.w(),
                    job.C4,
                    provideDeviceStatusCollector(),
                    com.tordato.countryradios.screens.podcasts.y(job.G(), 28),
                    job.c0(),
                    job.Z(),
                    jobParams
                )
            }

            JobType.PUBLIC_IP -> PublicIpJob(
                job.c0(),
                job.I(),
                job.h(),
                provideDeviceStatusCollector(),
                job.Z(),
                jobParams
            )

            JobType.TRACEROUTE -> {
                job.l0()
                val threadConfig = job.D0()
                job.z()
                job.F0()
                // Builds a new util.h(19) for each job, with the same thread setup as the other
                // threaded branches.
                TracerouteJob(
                    job.I(),
                    com.google.android.exoplayer2.util.h(19),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    provideTelephonyCollector(),
                    job.w(),
                    job.Z(),
                    jobParams
                )
            }

            // TRIM_DATABASE_TABLES and LOW_DATA_TRANSFER both build l5 and differ only in the
            // first argument, job.p() versus job.b0().
            JobType.TRIM_DATABASE_TABLES -> l5(
                job.p(),
                job.I(),
                job.Z(),
                jobParams
            )

            JobType.LOW_DATA_TRANSFER -> l5(
                job.b0(),
                job.I(),
                job.Z(),
                jobParams
            )

            JobType.SCHEDULER_INFO -> c6(
                job.Z(),
                job.z(),
                job.I(),
                jobParams
            )

            JobType.THROUGHPUT_UPLOAD -> {
                job.l0()
                val threadConfig = job.D0()
                p7(
                    job.a_3,
                    provideTestEnvironment(),
                    job.I(),
                    job.Z(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    provideTelephonyCollector(),
                    job.w(),
                    jobParams,
                    3
                )
            }

            JobType.THROUGHPUT_SERVER_RESPONSE -> {
                job.l0()
                val threadConfig = job.D0()
                ThroughputServerResponseJob(
                    job.a_3,
                    provideTestEnvironment(),
                    job.I(),
                    jobConfiguration.value as ii,
                    job.Z(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    provideTelephonyCollector(),
                    job.e(),
                    job.w(),
                    jobParams
                )
            }

            JobType.FLUSH_CONNECTION_INFO -> FlushConnectionInfoJob(
                job.I(),
                job.w(),
                job.Z(),
                job.H(),
                job.U(),
                o0.r(),
                jobParams
            )

            JobType.THROUGHPUT_ICMP -> {
                job.l0()
                val threadConfig = job.D0()
                p7(
                    job.a_3,
                    provideTestEnvironment(),
                    job.I(),
                    job.Z(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    provideTelephonyCollector(),
                    job.w(),
                    jobParams,
                    1
                )
            }

            JobType.THROUGHPUT_ICMP_PING -> {
                job.l0()
                val threadConfig = job.D0()
                ThroughputIcmpPingJob(
                    job.a_3,
                    provideTestEnvironment(),
                    job.I(),
                    job.z(),
                    job.f5.value as oe,
                    job.Z(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    provideTelephonyCollector(),
                    job.w(),
                    jobParams
                )
            }

            JobType.THROUGHPUT_ICMP_TRACEROUTE -> {
                job.l0()
                val threadConfig = job.D0()
                ThroughputIcmpTracerouteJob(
                    job.a_3,
                    provideTestEnvironment(),
                    job.I(),
                    job.z(),
                    job.Z(),
                    c1(4, false),
                    h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
                    provideTelephonyCollector(),
                    job.w(),
                    jobParams
                )
            }

            JobType.WIFI_SCAN -> {
                // The scanner starts with its d field at -1 and the wifi manager from job.i(). It,
                // F4 and G4 are kept on o0, and F4 and G4 are shared with
                // WIFI_INFORMATION_ELEMENTS.
                if (job.s4 == null) {
                    val wifiManager = job.i()
                    val scanner = WifiScanner()
                    scanner.e = wifiManager
                    scanner.d = -1L
                    job.s4 = scanner
                }
                if (job.F4 == null) {
                    job.F4 = k5(1)
                }
                if (job.G4 == null) {
                    job.G4 = com.google.android.exoplayer2.util.h(10)
                }
                WifiScanJob(
                    job.I(),
                    job.e(),
                    job.o(),
                    job.U(),
                    job.H(),
                    o0.r(),
                    job.Z(),
                    job.w(),
                    job.s4,
                    job.F4,
                    job.G4,
                    jobParams
                )
            }

            JobType.WIFI_INFORMATION_ELEMENTS -> {
                // Unlike WIFI_SCAN, no scanner is kept; the manager from job.i() goes straight to
                // the job.
                val source = job.U()
                val timeSource = job.I()
                val wifiManager = job.i()
                if (job.F4 == null) {
                    job.F4 = k5(1)
                }
                if (job.G4 == null) {
                    job.G4 = com.google.android.exoplayer2.util.h(10)
                }
                WifiInformationElementsJob(
                    source,
                    timeSource,
                    wifiManager,
                    job.F4,
                    job.G4,
                    job.Z(),
                    jobParams
                )
            }

            JobType.HTTP_HEAD_LATENCY -> HttpHeadLatencyJob(
                provideTestEnvironment(),
                job.I(),
                job.Z(),
                jobParams
            )

            JobType.CHECK_BACKGROUND_NETWORK_RESTRICTIONS -> c6(
                provideTestEnvironment(),
                job.I(),
                job.h(),
                job.Z(),
                jobParams
            )

            // Both types are refused with an IllegalArgumentException that names the type. Any
            // enum constant not listed in this when reaches NoWhenBranchMatchedException.
            JobType.SDK_TASK_LOGGER, JobType.CONCURRENT_JOB -> {
                throw IllegalArgumentException(
                    "Type $jobType cannot be instantiated by the JobFactory"
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }.also { it.name = jobType.name }
    }

    /**
     * Builds a new p7 from the given list and message, with the same thread setup as the threaded
     * branches of createJob; unlike createJob, it sets no name on the result.
     */
    fun createConcurrentJob(
        message: String?,
        locator: ArrayList<*>
    ): p7 {
        val job = mobj as o0
        val timeSource = job.I()
        val logger = job.Z()
        job.l0()
        val threadConfig = job.D0()
        return p7(
            locator,
            timeSource,
            message,
            logger,
            c1(4, false),
            h7(threadConfig.a_3 as i9, threadConfig.b_3 as ThreadFactory),
            provideTelephonyCollector(),
            job.w()
        )
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = Dns.SYSTEM.lookup(hostname)
        val mode: Any = mobj as org.greenrobot.eventbus.h
        val selected: List<InetAddress> = when (mode) {
            de.pellatec.truth.EventTypes.TYPE_C -> addresses.sortedWith(de.pellatec.truth.InetAddressComparator(0))
            de.pellatec.truth.EventTypes.TYPE_A -> addresses.sortedWith(de.pellatec.truth.InetAddressComparator(1))
            de.pellatec.truth.EventTypes.TYPE_D -> addresses.filter { it is Inet6Address }
            de.pellatec.truth.EventTypes.TYPE_B -> addresses.filter { it is Inet4Address }
            de.pellatec.truth.EventTypes.TYPE_E -> addresses
            else -> throw NoWhenBranchMatchedException()
        }
        // Copies the selection into a new ArrayList, so the caller never receives the resolver's
        // own list.
        val result = ArrayList<InetAddress>(selected)
        // Addresses left out by the selected mode
        val dropped = ArrayList<InetAddress>()
        for (address in addresses) {
            if (!result.contains(address)) {
                dropped.add(address)
            }
        }
        return result
    }

    /**
     * The uploader N2 is built once and cached. A new SendResultsJob is created on every call with the given
     * filter and interceptors.
     */
    fun createSendResultsJob(
        dataTypeFilter: JobType,
        interceptors: List<*>,
        message: String?
    ): SendResultsJob {
        val job = mobj as o0
        // Builds N2 and its inputs p2, L, j0 and q1 only while null. p2 is the field UPDATE_CONFIG
        // also fills, so either path may create it. job.A() and a new e1(16) are read only when N2
        // is first built.
        if (job.N2 == null) {
            if (job.p2 == null) {
                job.p2 = com.tordato.countryradios.screens.home.recents.a(job.J(), 22)
            }
            if (job.L == null) {
                job.L = x5(job.I(), 1)
            }
            if (job.j0 == null) {
                job.j0 = t0(13)
            }
            if (job.q1 == null) {
                job.q1 = com.cyleren.e(job.F0())
            }
            job.N2 = ub(
                job.p2,
                job.p(),
                job.L,
                job.j0,
                job.F(),
                job.q1,
                com.cyleren.e1(16),
                job.A()
            )
        }
        // The data type filter and interceptor list decide what this job sends. createJob passes
        // SEND_RESULTS with no interceptors, SEND_DAILY_RESULTS with "daily", or SEND_RESULTS with
        // the single task's params as the only element.
        return SendResultsJob(
            job.J(),
            job.H0(),
            job.N2,
            job.F0(),
            job.I(),
            job.g(),
            job.p(),
            job.h(),
            interceptors,
            dataTypeFilter,
            job.Z(),
            message
        )
    }

    fun provideSpeedTestResultProcessor(): i9? {
        val job = mobj as o0
        // Builds f3 on first use; every later call returns that same object.
        if (job.f3 == null) {
            job.f3 =
                i9(
                    3,
                    job.h(),
                    job.I0()
                )
        }
        return job.f3
    }

    /**
     * Returns the locale's country when it is made of two ASCII letters, otherwise null.
     */
    fun countryCode(): String? {
        // Counts UTF-8 bytes, not characters. "US" gives bytes 85 and 83, both within 65..90, so
        // "US" is returned. "419" has three bytes and gives null, as does an empty country. "é"
        // encodes to two bytes that are negative as signed bytes, so it also gives null. The check
        // runs on an uppercased copy but returns the country as stored, so "us" would come back as
        // "us".
        val country = (mobj as Locale).country
        if (country.toByteArray().size == 2) {
            for (letter in country.uppercase(Locale.ROOT).toByteArray()) {
                if (letter < 65 || letter > 90) {
                    return null
                }
            }
            return country
        }
        return null
    }

    override fun onAdLoaded() {
        // Puts b into the ConcurrentHashMap reached through d_3, keyed by field a of c; a repeated
        // key replaces the earlier value.
        val uninitializedAdapter = mobj as m
        ((uninitializedAdapter.d_3 as com.unity3d.scar.adapter.v2100.a).c as ConcurrentHashMap<Any?, Any?>)
            .put(
                (uninitializedAdapter.c as com.unity3d.scar.adapter.common.scarads.c).a,
                uninitializedAdapter.b as com.unity3d.scar.adapter.v2100.scarads.e
            )
    }

    /**
     * Passes the token on unchanged.
     */
    override fun onBidTokenCollected(token: String) {
        (mobj as SignalCallbacks).onSuccess(token)
    }

    override fun onBidTokenError(label: String) {
        // The token could not be generated. Propagate the error.
        val code = 108
        // Builds the error through w3.j from a fixed code, message and domain, so every failure
        // looks the same to the callback.
        val adError = w3.j(
            code, "Liftoff Monetize returned an empty bid token.", "com.google.ads.mediation.vungle"
        )
        (mobj as SignalCallbacks).onFailure(adError)
    }

    /**
     * Parses a Smooth Streaming manifest from the stream with a new parser on each call. A
     * malformed XML error becomes a ParserException with no message and the original error as
     * cause; other IOExceptions pass through.
     */
    @Throws(IOException::class)
    override fun p(uri: Uri, inputStream: androidx.media3.datasource.g): Any {
        try {
            return com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser()
                .parse(uri, inputStream)
        } catch (e: XmlPullParserException) {
            throw ParserException.createForMalformedManifest(
                null, e
            )
        }
    }

    fun applyPingConfig(config: com.cyleren.w3) {
        // Fills the fields of the j0 built by constructor code 25. Locale.ENGLISH keeps a dot in
        // the formatted numbers whatever the device locale is, and %f prints six decimals, so a w
        // of 0.2 gives " -i 0.200000".
        val strategy = mobj as j0
        val locale = Locale.ENGLISH
        strategy.c = android.support.v4.media.m.i(config.c, " -c ")
        strategy.d = android.support.v4.media.m.i(config.m_3, " -c ")
        strategy.e = android.support.v4.media.m.i(config.e, " -s ")
        strategy.f = String.format(locale, " -i %f", config.w)
        strategy.g = String.format(locale, " -i %f", config.x)
        // Null extra arguments count as empty. Non-empty text containing a dash is used with a
        // leading space, so "-W 2" becomes " -W 2". Any other value, such as "5", leaves h as it
        // was, which on first use is the empty string from the constructor.
        var extraArguments = config.g
        if (extraArguments == null) {
            extraArguments = ""
        }
        strategy.h = if (extraArguments != "" && extraArguments.contains("-")) {
            " " + extraArguments
        } else {
            strategy.h as String?
        }
    }

    /**
     * Trims space and control characters from both ends of the name and the value, passes the name
     * through rtsp m.a, and hands both to z of the object from constructor code 13.
     */
    fun addHeader(name: String, value: String) {
        (mobj as com.tordato.countryradios.screens.podcasts.y).z(
            com.google.android.exoplayer2.source.rtsp.m.a(name.trim { it <= ' ' }),
            value.trim { it <= ' ' }
        )
    }

    /**
     * Clears stored state in a fixed sequence: the last location key, storage entries, two queues,
     * registry entries, scheduled items, then stored keys and per-subscription state.
     */
    override fun run() {
        val sdk = mobj as d3
        val locationStore = sdk.e()
        // Any exception while removing the last location is swallowed, so the rest of the reset
        // still runs.
        try {
            locationStore.e.M("key_last_location")
        } catch (e: Exception) {
        }
        val storage = sdk.J0()
        storage.k(true)
        // Each entry from d.L() is passed to c.b and then to c.E, in that order.
        for (entry in storage.d.L() as ArrayList<le>) {
            storage.c.b(entry)
            storage.c.E(entry)
        }
        val firstQueue = storage.f
        // Each queue is cleared while holding its own lock c, so clearing does not overlap other
        // code holding that lock.
        synchronized(firstQueue.c) {
            firstQueue.c.clear()
        }
        val secondQueue = storage.g
        synchronized(secondQueue.c) {
            secondQueue.c.clear()
        }
        val registry = storage.j
        // The values are copied into a new list under the lock of entries.a, so d() receives a
        // snapshot rather than the live map while the outer registry lock is still held.
        synchronized(registry.a()) {
            val entries = registry.a()
            val list: List<Any?>
            synchronized(entries.a) {
                list = entries.a.values.toList()
            }
            registry.d(list, true)
        }
        val scheduler = sdk.t0()
        // Each scheduled q5 is passed to d0 through its field a, all while the scheduler lock is
        // held.
        synchronized(scheduler.lock as a2) {
            for (item in scheduler.f as List<*>) {
                scheduler.d0((item as q5).a)
            }
        }
        sdk.w().d()
        sdk.M().M("registration_key")
        (sdk.A0().b_3 as com.google.android.exoplayer2.analytics.b).M("app_metadata")
        (sdk.A0().b_3 as com.google.android.exoplayer2.analytics.b).M("sdk_metadata")
        // Each subscription in B0().n, in insertion order, receives a new k2(true, itself) through
        // its l.t.
        for (value in (sdk.B0().n as LinkedHashMap<*, *>).values) {
            val subscription = value as v0
            subscription.l.t(k2(true, subscription))
        }
    }

    /**
     * Splits each line at its first colon, allowing one space after it; the limit of 2 keeps later
     * colons in the value. "Transport: RTP/AVP;x=a:b" gives Transport and "RTP/AVP;x=a:b", and a
     * line with no colon is skipped. Each element must be a String, or the cast fails.
     */
    fun addHeaders(lines: List<*>) {
        for (index in 0 until lines.size) {
            val line = lines[index] as String
            b0.a_3
            val parts = line.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    fun provideTelephonyCollector(): ck {
        val job = mobj as o0
        // D2 and its inputs r2, P2 and n3 are built only while null; P2 and n3 are shared with
        // CORE, END_CORE and VIDEO.
        if (job.D2 == null) {
            if (job.r2 == null) {
                val registry = job.g0()
                if (job.P2 == null) {
                    if (job.n3 == null) {
                        job.n3 = dd(job.U())
                    }
                    job.P2 = nb(job.n3, job.U(), job.m0(), job.q0())
                }
                job.r2 =
                    com.google.android.exoplayer2.analytics.b(
                        registry, job.P2
                    )
            }
            job.D2 =
                com.bumptech.glide.load.resource.bitmap.g(
                    job.r2
                )
        }
        // Only D2 is cached. A new ck is made on every call with the subscription chosen now, so a
        // change in which subscription has data shows up in the next collector.
        val cached = job.D2
        val subscription = selectDataSubscription()
        return ck(
            subscription,
            cached.a_3 as com.google.android.exoplayer2.analytics.b
        )
    }

    fun provideSpeedTestMapper(): j2? {
        val job = mobj as o0
        // Builds x0 on first use; every later call returns that same object.
        if (job.x0 == null) {
            job.x0 = j2(3)
        }
        return job.x0
    }

    fun provideDeviceStatusCollector(): rf? {
        val job = mobj as o0
        // Caches V2, built from u0, o and U, on first use; CORE, END_CORE, DAILY and PUBLIC_IP all
        // receive this same object.
        if (job.V2 == null) {
            job.V2 =
                rf(
                    job.u0(), job.o(), job.U()
                )
        }
        return job.V2
    }

    /**
     * Wraps the object built by constructor code 4 in a new loader on each call.
     */
    override fun w(factory: com.bumptech.glide.load.model.z): t<*, *> {
        return com.bumptech.glide.load.model.stream.a(mobj as com.airbnb.lottie.network.b)
    }

    /**
     * Returns the subscription to use for tests: the configured one, or else the first
     * whose data connection is up.
     */
    fun selectDataSubscription(): v0? {
        // When the configured setting s equals 1, the subscription comes straight from B0().a with
        // the value of n0().VM(), and the loop is skipped.
        val job = mobj as o0
        if ((job.g0().c as rg).f.a.s == 1) {
            return job.B0().a(job.n0().VM())
        }
        // Otherwise, subscriptions are checked in map insertion order, and the first with a
        // connected data state wins. An entry with no manager, or whose state read throws
        // SecurityException, is passed over, and null results when none qualifies.
        for (element in (job.B0().n as LinkedHashMap<*, *>).values) {
            val subscriptionItem = element as v0
            var dataState: Int? = null
            try {
                val telephonyManager = subscriptionItem.c
                if (telephonyManager != null) {
                    dataState = telephonyManager.dataState
                }
            } catch (e: SecurityException) {
            }
            // 2 is TelephonyManager.DATA_CONNECTED
            if (dataState != null && dataState == 2) {
                return subscriptionItem
            }
        }
        return null
    }

    /**
     * Streams a successful response body into the downloader's file, starting at its offset f. A
     * null response gives 30002, an unsuccessful one reports the response's own code and message,
     * a missing stream gives 30003, and any throwable during the transfer gives 30001.
     */
    override fun fm(call: ro_2?, response: onz?) {
        val downloader = mobj as com.bykv.vk.openvk.fm.fm.ro.fm.fm.a
        if (response == null) {
            com.bykv.vk.openvk.fm.fm.ro.fm.fm.a.b(downloader, 30002, "response is empty")
            return
        }
        var stream: InputStream? = null
        var body: fhx? = null
        try {
            downloader.i = response.yz()
            if (!downloader.i) {
                com.bykv.vk.openvk.fm.fm.ro.fm.fm.a.b(downloader, response.lb(), response.jnr())
            } else {
                body = response.ajl()
                if (downloader.i && body != null) {
                    // b becomes the total expected file length: the body length plus the bytes
                    // already present before f. With f of 1000 and a body of 20000 bytes, b is
                    // 21000.
                    downloader.b = body.fm() + downloader.f
                    stream = body.lb()
                }
                if (stream != null) {
                    val bufferSize = com.facebook.appevents.l.h_3
                    val buffer = ByteArray(bufferSize)
                    var writePosition = downloader.f
                    downloader.k.irt()
                    var totalRead = 0L
                    var buffered = 0
                    // Reads fill the buffer from position buffered and never go past its end. The
                    // buffer is written out when the total read reaches a multiple of the buffer
                    // size or the full body. With a buffer of 8192, f of 1000 and a 20000-byte
                    // body, writes land at offsets 1000, 9192 and 17384, the last one 3616 bytes
                    // long.
                    while (true) {
                        val read = stream.read(buffer, buffered, bufferSize - buffered)
                        if (read == -1) {
                            break
                        }
                        buffered += read
                        totalRead += read.toLong()
                        // Write out when the buffer is full or the whole body has arrived
                        if (totalRead % bufferSize == 0L || totalRead == downloader.b - downloader.f) {
                            // Writes happen under the lock c_3, and a failed seek or write is
                            // ignored. notify() must run inside this block because it needs the
                            // monitor; it wakes a waiter once a is set, l_3 is non-negative, and f
                            // plus the bytes read reach l_3.
                            synchronized(downloader.c_3) {
                                val file = downloader.j
                                val offset = writePosition.toInt()
                                downloader.k.qhl()
                                try {
                                    file.seek(offset.toLong())
                                    file.write(buffer, 0, buffered)
                                } catch (ignored: Throwable) {
                                }
                                if (downloader.a && downloader.l_3 > -1L) {
                                    if (downloader.f + totalRead >= downloader.l_3) {
                                        (downloader.c_3 as java.lang.Object).notify()
                                    }
                                }
                                writePosition += buffered.toLong()
                                buffered = 0
                            }
                        }
                    }
                } else {
                    com.bykv.vk.openvk.fm.fm.ro.fm.fm.a.b(downloader, 30003, "input_stream is empty")
                }
            }
        } catch (e: Throwable) {
            com.bykv.vk.openvk.fm.fm.ro.fm.fm.a.b(downloader, 30001, e.message)
        } finally {
            // Closes the stream, body and response, then signals completion through a.c only when
            // the response was successful and the file length equals b. Any error here is
            // swallowed.
            try {
                stream?.close()
                body?.close()
                response.close()
                if (downloader.i && downloader.d.length() == downloader.b) {
                    com.bykv.vk.openvk.fm.fm.ro.fm.fm.a.c(downloader)
                }
            } catch (ignored: Throwable) {
            }
        }
    }
}
