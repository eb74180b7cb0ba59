/*
 * Bundles many unrelated roles into one class: the integer kind picks the role, and the two
 * untyped slots first and second hold that role's collaborators, which each method casts to the
 * types it needs. Roles include Retrofit callbacks for report-sending workers, a linked map of
 * value lists keyed by pooled keys, a per-key lock registry, a digest cache, class and list
 * registries keyed by strings, forwarding of media source events, and a backend factory lookup. A
 * further role starts or stops the tops menu SDK from a remote-config flag. The constructors fill
 * first and second for each kind, so a method only works on an instance built for its role. Any
 * other pairing fails at the first cast.
 */
package com.tordato.countryradios.screens.common.usecases.listingtype

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.os.Handler
import android.util.Pair
import androidx.media3.exoplayer.b1
import androidx.media3.exoplayer.f1
import androidx.media3.exoplayer.rtsp.reader.g
import com.garlano.ituner.managers.analytics.AnalyticsManager
import com.garlano.ituner.managers.analytics.events.ClickedListingGrid
import com.garlano.ituner.managers.analytics.events.ClickedListingList
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytunerlib.data.source.registry.Provider
import com.garlano.mytunerlib.player.exo.codec.CodecSelector
import com.garlano.mytunerlib.pool.Pool
import com.garlano.mytunerlib.support.glide.key.pool.PoolFactory
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.radios.egypt.R
import com.tordato.topsmenu.data.TopsMenuRegions
import com.tordato.topsmenu.data.sdk.TopsMenuSdk
import com.bumptech.glide.load.data.d
import com.bumptech.glide.load.engine.bitmap_recycle.c
import com.bumptech.glide.load.engine.bitmap_recycle.h
import com.bumptech.glide.load.engine.d0
import com.bumptech.glide.load.engine.z
import com.bumptech.glide.load.f
import com.bumptech.glide.load.l
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurer
import com.obrazo.sdk.trafficprofile.models.TrafficProfileErrorType
import com.obrazo.sdk.trafficprofile.models.TrafficProfileResult
import com.obrazo.sdk.utils.ThreadPoolProvider
import com.obrazo.sdk.workers.SendPageLoadMetricsWorker
import com.obrazo.sdk.workers.SendPingDetailsReportWorker
import com.obrazo.sdk.workers.SendSpeedtestVideoWorker
import com.obrazo.sdk.workers.SendTrafficProfileWorker
import com.obrazo.sdk.workers.SendTtiMetricsWorker
import com.obrazo.sdk.workers.SendVoiceCallWorker
import com.obrazo.sdk.workers.SentDeviceInfoWorker
import com.obrazo.sdk.workers.SentTraceRouteWorker
import com.google.ads.mediation.mintegral.MintegralConstants
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.ads.mediation.mintegral.MintegralUtils
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.exoplayer2.audio.c0
import com.google.android.exoplayer2.drm.j
import com.google.android.exoplayer2.source.a0
import com.google.android.exoplayer2.source.n
import com.google.android.exoplayer2.source.w
import com.google.android.exoplayer2.util.y
import com.google.android.exoplayer2.x0
import com.google.android.exoplayer2.y0
import com.google.android.exoplayer2.z0
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.adqualitysdk.sdk.resolver.eh
import com.ironsource.adqualitysdk.sdk.resolver.ob
import com.mbridge.msdk.out.SDKInitStatusListener
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared implementation of several unrelated callbacks and helpers; [kind] selects which role
 * an instance plays and what [first] and [second] hold.
 */
class ListingTypeHelper(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : d<Any?>, l<Any>, com.bumptech.glide.load.resource.bitmap.l, Callback<Any>, SDKInitStatusListener,
    a0, j {

    /**
     * Dispatches on kind. Every branch except 16 stops the worker's executor l with shutdownNow
     * and then submits a task to the shared ThreadPoolProvider pool, passing the response and the
     * report list in first. For kinds 15, 19, 21 and the default branch the task gets this helper;
     * for 17, 18 and 20 it gets the worker.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            // Both OutOfMemoryError and other exceptions are swallowed here, so a failed cast or a
            // rejected submit ends the callback silently.
            15 -> try {
                second.let {
                    it as SendPageLoadMetricsWorker
                    it.l.shutdownNow()
                    ThreadPoolProvider.c.a(androidx.work.impl.b(this, response, first as List<*>, 4))
                }
            } catch (ignored: OutOfMemoryError) {
            } catch (ignored: Exception) {
            }
            16 -> second.let {
                it as SendPingDetailsReportWorker
                // For kind 16, a successful response always calls m.a() on the worker. A failed
                // one calls it only when more than 10 reports were sent: with 11 reports a() runs,
                // with 10 it does not.
                if (response.isSuccessful) {
                    // The body is read but its value is discarded.
                    response.body()
                    it.m.a()
                } else {
                    // The status code is read but not used.
                    response.code()
                    if ((first as List<*>).size > 10) {
                        it.m.a()
                    }
                }
            }
            17 -> second.let {
                it as SendSpeedtestVideoWorker
                it.l.shutdownNow()
                ThreadPoolProvider.c.a(androidx.work.impl.b(it, response, first as List<*>, 6))
            }
            18 -> second.let {
                it as SendTrafficProfileWorker
                it.l.shutdownNow()
                ThreadPoolProvider.c.a(androidx.work.impl.b(it, response, first as List<*>, 7))
            }
            19 -> try {
                second.let {
                    it as SendTtiMetricsWorker
                    it.l.shutdownNow()
                    ThreadPoolProvider.c.a(androidx.work.impl.b(this, response, first as List<*>, 8))
                }
            } catch (ignored: OutOfMemoryError) {
            } catch (ignored: Exception) {
            }
            20 -> second.let {
                it as SendVoiceCallWorker
                it.l.shutdownNow()
                ThreadPoolProvider.c.a(androidx.work.impl.b(it, response, first as List<*>, 10))
            }
            21 -> try {
                second.let {
                    it as SentDeviceInfoWorker
                    it.l.shutdownNow()
                    ThreadPoolProvider.c.a(androidx.work.impl.b(this, response, first as List<*>, 11))
                }
            } catch (ignored: Exception) {
            }
            else -> try {
                second.let {
                    it as SentTraceRouteWorker
                    it.l.shutdownNow()
                    ThreadPoolProvider.c.a(androidx.work.impl.b(this, response, first as List<*>, 13))
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Mirrors onResponse with the throwable in place of the response. Kind 21 submits the same
     * task type as its success path, while the other branches submit the lottie task with a
     * kind-specific number.
     */
    override fun onFailure(call: Call<Any>, e: Throwable) {
        when (kind) {
            15 -> try {
                second.let {
                    it as SendPageLoadMetricsWorker
                    it.l.shutdownNow()
                    ThreadPoolProvider.c.a(com.airbnb.lottie.d(this, e, first as List<*>, 7))
                }
            } catch (ignored: OutOfMemoryError) {
            } catch (ignored: Exception) {
            }
            // Kind 16 does not stop any executor on failure. It only calls m.a() when the sent
            // list holds more than 10 reports.
            16 -> second.let {
                // The string form of the error is built and dropped.
                Objects.toString(e)
                if ((first as List<*>).size > 10) {
                    (it as SendPingDetailsReportWorker).m.a()
                }
            }
            17 -> second.let {
                it as SendSpeedtestVideoWorker
                it.l.shutdownNow()
                ThreadPoolProvider.c.a(com.airbnb.lottie.d(it, e, first as List<*>, 8))
            }
            18 -> second.let {
                it as SendTrafficProfileWorker
                it.l.shutdownNow()
                ThreadPoolProvider.c.a(com.airbnb.lottie.d(it, e, first as List<*>, 9))
            }
            19 -> try {
                second.let {
                    it as SendTtiMetricsWorker
                    it.l.shutdownNow()
                    ThreadPoolProvider.c.a(com.airbnb.lottie.d(this, e, first as List<*>, 10))
                }
            } catch (ignored: OutOfMemoryError) {
            } catch (ignored: Exception) {
            }
            20 -> second.let {
                it as SendVoiceCallWorker
                it.l.shutdownNow()
                ThreadPoolProvider.c.a(com.airbnb.lottie.d(it, e, first as List<*>, 12))
            }
            21 -> try {
                second.let {
                    it as SentDeviceInfoWorker
                    it.l.shutdownNow()
                    ThreadPoolProvider.c.a(androidx.work.impl.b(this, e, first as List<*>, 12))
                }
            } catch (ignored: Exception) {
            }
            else -> try {
                second.let {
                    it as SentTraceRouteWorker
                    it.l.shutdownNow()
                    ThreadPoolProvider.c.a(com.airbnb.lottie.d(this, e, first as List<*>, 13))
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * first must be the Application and second the AnalyticsManager. The preference is written
     * first, then the listing-type broadcast is sent, then the grid or list analytics event is
     * dispatched.
     */
    fun setListingType(enabled: Boolean) {
        val analitycs = second as AnalyticsManager
        val application = first as Application
        _COROUTINE.a.B(
            application,
            R.string.pref_key_best_list_is_grid,
            enabled
        )
        EventsHelper.sendEvent(application, "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED")
        if (enabled) {
            analitycs.dispatchEvent(ClickedListingGrid)
        } else {
            analitycs.dispatchEvent(ClickedListingList)
        }
    }

    /**
     * Builds an adapter error with code 105 and the SDK's message, and hands only its message to
     * the mediation callback.
     */
    override fun onInitFail(message: String?) {
        val adapterError = MintegralConstants.createSdkError(
            105,
            message
        )
        (second as InitializationCompleteCallback).onInitializationFailed(adapterError.message)
        // The string form of the error is built and discarded.
        adapterError.toString()
    }

    /**
     * Privacy settings are applied to the SDK before success is reported to the mediation
     * callback.
     */
    override fun onInitSuccess() {
        MintegralUtils.configureMintegralPrivacy(first as Context, MintegralMediationAdapter.b())
        (second as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Forwards a load event to the handler held in k_2 of the f1 in second, as an x0 task with
     * variant 0. If eventParameters returns null because the period is not tracked, the event is
     * dropped.
     */
    override fun n(i: Int, w: w?, p1: n, p2: g) {
        val eventTime = eventParameters(i, w)
        if (eventTime != null) {
            ((second as f1).k_2 as y).c(
                x0(
                    this,
                    eventTime,
                    p1,
                    p2,
                    0
                )
            )
        }
    }

    /**
     * After this call every method that casts first or second fails, so the instance cannot be
     * reused for its role.
     */
    fun clear() {
        first = null
        second = null
    }

    /**
     * Error variant of the load events: the IOException and the canceled flag travel inside a b1
     * task with variant 1, and only for tracked periods.
     */
    override fun d(i: Int, eventTime: w?, p: n, p3: g, error: IOException, wasCanceled: Boolean) {
        val window = eventParameters(i, eventTime)
        if (window != null) {
            ((second as f1).k_2 as y)
                .c(b1(this, window, p, p3, error, wasCanceled, 1))
        }
    }

    /** Releases one hold on the write lock stored for [key] and returns it to the pool once unused. */
    fun release(key: String) {
        val entry: com.bumptech.glide.load.engine.cache.b
        // The monitor on this guards both the lock map in first and each entry's hold count.
        synchronized(this) {
            val found = (first as HashMap<String, Any?>)[key]
            // Throws when no lock was ever stored under this key.
            com.bumptech.glide.util.e.c(found, "Argument must not be null")
            entry = found as com.bumptech.glide.load.engine.cache.b
            val holdCount = entry.b
            // A count below 1 means release was called more often than the lock was obtained for
            // this key.
            if (holdCount < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held"
                            + ", safeKey: " + key + ", interestedThreads: " + entry.b
                )
            }
            // Example: a count of 2 becomes 1 and the entry stays in the map; the next release
            // brings it to 0, and the entry is removed and offered to the pool.
            val newHoldCount = holdCount - 1
            entry.b = newHoldCount
            if (newHoldCount == 0) {
                val removed =
                    (first as HashMap<String, Any?>).remove(key) as com.bumptech.glide.load.engine.cache.b
                // The entry removed from the map must be the same one whose count reached zero.
                // Any other result means the map changed under this key without the lock, so it is
                // reported as an error.
                if (!removed.equals(entry)) {
                    throw IllegalStateException(
                        "Removed the wrong lock" + ", expected to remove: " + entry
                                + ", but actually removed: " + removed + ", safeKey: " + key
                    )
                }
                val lockPool = second as com.bumptech.glide.load.engine.cache.c
                // The pool keeps at most 10 spare entries; further entries are not kept.
                synchronized(lockPool.a) {
                    if (lockPool.a.size < 10) {
                        lockPool.a.offer(removed)
                    }
                }
            }
        }
        // The unlock happens after the synchronized block, so this helper's monitor is not held
        // while the lock is released.
        entry.a.unlock()
    }

    /**
     * first must be the application and second a Lazy of TopsMenuSdk. A null flag returns without
     * starting or stopping anything.
     */
    fun launchTopsMenuSdk(internetLevel: Int, advDottedEnabled: Boolean) {
        val context = first as CountryRadiosApplication
        val topsMenuManager = second as Lazy<TopsMenuSdk>
        val initSdk = initTopsMenuSdkFlag() ?: return
        when (initSdk) {
            true -> {
                // Reading value forces the lazy TopsMenuSdk to be created, even though start and
                // stop are called on the type.
                topsMenuManager.value
                // Banner type is 2 when the dotted option is on, otherwise 1.
                val bannerType = if (advDottedEnabled) 2 else 1
                try {
                    // The level from f.f(internetLevel) picks the placement list: 0 or 1 gives
                    // [1], 2 gives [3], 3 gives [11]. Any other level throws, and the catch below
                    // absorbs it, so nothing is launched.
                    val bannerPlacements = when (androidx.compose.animation.core.f.f(internetLevel)) {
                        0, 1 -> listOf(1)
                        2 -> listOf(3)
                        3 -> listOf(11)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val onResult = com.applovin.impl.sdk.a0(7)
                    // The start runs in GlobalScope, so it is not tied to any lifecycle and is not
                    // cancelled when the caller goes away.
                    GlobalScope.launch {
                        TopsMenuSdk.start(context, bannerType, bannerPlacements, onResult)
                    }
                } catch (ignored: Throwable) {
                }
            }
            // When the flag is false the SDK is stopped, and the banner settings are ignored.
            false -> {
                topsMenuManager.value
                GlobalScope.launch {
                    TopsMenuSdk.stop(context)
                }
            }
        }
    }

    /** Returns a pooled value for [key], moving its entry to the front of the list. */
    fun get(key: h): Any? {
        // second maps keys to entries and first is the sentinel head of a circular list linked
        // through c (forward) and d (backward).
        val entries = second as HashMap<Any?, c<Any?, Any?>>
        var entry = entries[key]
        if (entry == null) {
            entry = c(key)
            entries[key] = entry
        } else {
            // When an entry already exists the passed key is not stored, and its a() is called.
            key.a()
        }
        // Unlinks the entry from its current place by joining its neighbours to each other.
        val previous = entry.d
        previous.c = entry.c
        entry.c.d = previous
        // Relinks the entry directly after the head, which moves it to the front of the list.
        val head = first as c<Any?, Any?>
        entry.d = head
        entry.c = head.c
        entry.c.d = entry
        entry.d.c = entry
        val values = entry.b
        val size = values?.size ?: 0
        // Values come out from the end of the list, so the most recent put is returned first. With
        // [x, y] this returns y and leaves [x]. An empty or missing list returns null, but the
        // entry still moves to the front.
        if (size > 0) {
            return entry.b.removeAt(size - 1)
        }
        return null
    }

    /** Walks from the tail, returning the first stored value and dropping entries that are empty. */
    fun removeLast(): Any? {
        // Starts at head.d, the tail, and walks backward through d.
        val head = first as c<Any?, Any?>
        var last = head.d
        while (true) {
            // Getting back to the head means no entry held a value, so null is returned.
            if (last == head) {
                return null
            }
            val removed = last.a
            val values = last.b
            val size = values?.size ?: 0
            // Takes the last value of this entry, if it has any.
            val value = if (size > 0) last.b.removeAt(size - 1) else null
            if (value != null) {
                return value
            }
            // An entry with no values is unlinked, dropped from the map, and its key's a() is
            // called.
            val previous = last.d
            previous.c = last.c
            last.c.d = previous
            (second as HashMap<Any?, Any?>).remove(removed)
            (removed as h).a()
            // The entry's d link still points to its previous neighbour after unlinking, so the
            // walk carries on toward the head.
            last = last.d
        }
    }

    /** Adds [value] under [key], inserting a new entry at the tail when the key is new. */
    fun put(key: h, value: Any?) {
        // A new entry is spliced in between the old tail (head.d) and the head, which makes it the
        // new tail.
        val entries = second as HashMap<Any?, c<Any?, Any?>>
        var entry = entries[key]
        if (entry == null) {
            entry = c(key)
            entry.d = entry
            val head = first as c<Any?, Any?>
            entry.d = head.d
            entry.c = head
            head.d = entry
            entry.d.c = entry
            entries[key] = entry
        } else {
            // As in get, an existing entry keeps its own key and the passed key gets a().
            key.a()
        }

        // The value list is created only on the first put for an entry.
        if (entry.b == null) {
            entry.b = ArrayList()
        }
        entry.b.add(value)
    }

    /**
     * Wraps the drawable's bitmap in a bitmap resource backed by the pool in first, and returns
     * whatever the encoder in second returns for that resource.
     */
    override fun k(p0: Any?, file: File?, options: com.bumptech.glide.load.i?): Boolean {
        val resource: z<*> = p0 as z<*>
        val drawable = resource.get() as BitmapDrawable
        return (second as com.bumptech.glide.load.resource.bitmap.b).k(
            com.bumptech.glide.load.resource.bitmap.c(
                drawable.bitmap,
                first as com.bumptech.glide.load.engine.bitmap_recycle.a
            ),
            file,
            options
        )
    }

    /**
     * Both this method and launchTopsMenuSdk read the remote flag. When the flag is false, dotted
     * is passed as false, and the stop branch ignores it anyway.
     */
    fun initTopsMenu(internetLevel: Int, advDottedEnabled: Boolean) {
        val feature = initTopsMenuSdkFlag() ?: return
        if (feature == false) {
            launchTopsMenuSdk(internetLevel, false)
            return
        }
        launchTopsMenuSdk(internetLevel, advDottedEnabled)
    }

    /**
     * If second holds a stored exception, the bitmap (when there is one) goes back to the pool
     * before the exception is thrown, so the bitmap is returned and not dropped.
     */
    override fun e(bitmap: Bitmap?, bitmapPool: com.bumptech.glide.load.engine.bitmap_recycle.a) {
        val exception = (second as com.bumptech.glide.util.d).b
        if (exception != null) {
            if (bitmap != null) {
                bitmapPool.a(bitmap)
            }
            throw exception
        }
    }

    /**
     * Handles data arriving for the load data in first, and only while it is still the generator's
     * current load by identity. Callbacks from an earlier load are ignored.
     */
    override fun f(data: Any?) {
        val generator = second as d0
        val loadData = first as com.bumptech.glide.load.model.s<*>
        val current = generator.f
        if (current != null && current === loadData) {
            val diskCacheStrategy = generator.a.p
            // When the data is non-null and the disk cache strategy accepts the fetcher's data
            // source, the data is kept in e and b.l(2) is called. Otherwise the data goes straight
            // to the callback.
            if (data != null && diskCacheStrategy.a(loadData.c.c())) {
                generator.e = data
                generator.b.l(2)
                return
            }
            val callback = generator.b
            val sourceKey = loadData.a
            val fetcher = loadData.c
            callback.e(sourceKey, data, fetcher, fetcher.c(), generator.g_3)
        }
    }

    /**
     * Under the stream's lock, copies the current size of a into c.
     */
    override fun i() {
        val stream = first as com.bumptech.glide.load.resource.bitmap.s
        synchronized(stream) {
            stream.c = stream.a.size
        }
    }

    /**
     * first collects the results and second is the measurer. Each error gets its own result, whose
     * error text is the measurer's set s plus this type; s itself is left unchanged.
     */
    fun onTrafficProfileError(type: TrafficProfileErrorType) {
        val results = first as ArrayList<TrafficProfileResult>
        val measurer = second as TrafficProfileMeasurer
        val profile = measurer.p
        val errors = HashSet<Any?>(measurer.s)
        errors.add(type)
        val result = TrafficProfileResult()
        result.a = profile.b
        result.x = errors.toString()
        results.add(result)
        // When f is empty the latch q is counted down, releasing whoever waits on it. Otherwise
        // control passes to TrafficProfileMeasurer.a for the measurer.
        if (measurer.f.isEmpty()) {
            measurer.q.countDown()
            return
        }
        TrafficProfileMeasurer.a(measurer)
    }

    /** Returns the cached hex digest of [key], computing and caching it when missing. */
    fun safeKey(key: f): String {
        val cache = first as com.bumptech.glide.util.i<f, String>
        // The cache is read under its own lock. If two threads miss at the same time, each
        // computes the digest.
        var safeKey: String? = synchronized(cache) {
            cache.b(key)
        }
        if (safeKey == null) {
            val pool = second as Pool
            // A container from the pool supplies the digest that the key writes itself into.
            val container = pool.acquire() as com.bumptech.glide.load.engine.cache.f
            try {
                key.b(container.a)
                val digest = container.a.digest()
                val hexChars = com.bumptech.glide.util.m.b
                // The character buffer is shared, so filling it and copying it into a String
                // happen under its lock.
                synchronized(hexChars) {
                    for (index in digest.indices) {
                        // Each byte becomes two characters, high nibble first. The mask matters
                        // for negative bytes: -1 gives (value and 0xff) ushr 4 = 15 and value and
                        // 0xf = 15, while without the mask -1 ushr 4 would be far out of range. A
                        // byte of 58 gives indices 3 and 10.
                        val value = digest[index].toInt()
                        val position = index * 2
                        val alphabet = com.bumptech.glide.util.m.a
                        hexChars[position] = alphabet[(value and 0xff) ushr 4]
                        hexChars[position + 1] = alphabet[value and 0xf]
                    }
                    safeKey = String(hexChars)
                }
            } finally {
                // The container is returned to the pool even when hashing throws.
                pool.release(container)
            }
        }
        // The value is stored again even on a cache hit, and then returned.
        synchronized(cache) {
            cache.e(key, safeKey)
            return safeKey!!
        }
    }

    fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: com.google.android.exoplayer2.q,
        audioRendererEventListener: com.google.android.exoplayer2.q,
        rtmpMetadataEventListener: com.google.android.exoplayer2.q,
        audioListener: com.google.android.exoplayer2.q
    ): Array<com.google.android.exoplayer2.d> {
        // Despite its name, this list collects all five renderers in order: video, audio, text,
        // metadata, and the spherical b. The returned array keeps that order.
        val audioRenderers = ArrayList<com.google.android.exoplayer2.d>()

        val videoRenderer = com.google.android.exoplayer2.video.e(
            (first as Context),
            (second as CodecSelector),
            eventHandler,
            videoRendererEventListener
        )

        audioRenderers.add(videoRenderer)

        val sinkBuilder = eh(first as Context)
        // The sink builder's d is set to a Pool over an empty array only when it is still unset.
        if (sinkBuilder.d == null) {
            sinkBuilder.d = Pool(arrayOf<com.google.android.exoplayer2.audio.k>())
        }
        val audioSink = com.google.android.exoplayer2.audio.z(sinkBuilder)

        // Audio uses the same context and CodecSelector as video, and the audio sink built just
        // above.
        val audioRenderer = c0(
            (first as Context),
            (second as CodecSelector),
            eventHandler, audioRendererEventListener,
            audioSink
        )

        audioRenderers.add(audioRenderer)

        val textRenderer = com.google.android.exoplayer2.text.k(
            rtmpMetadataEventListener,
            eventHandler.looper
        )

        audioRenderers.add(textRenderer)

        val metaRenderer = com.google.android.exoplayer2.metadata.d(
            audioListener,
            eventHandler.looper
        )

        audioRenderers.add(metaRenderer)

        val tRenderer = com.google.android.exoplayer2.video.spherical.b()

        audioRenderers.add(tRenderer)

        return audioRenderers.toTypedArray()
    }

    /**
     * Returns 2 whatever options are passed.
     */
    override fun u(flow: com.bumptech.glide.load.i): Int {
        return 2
    }

    /**
     * Load failure path: it uses the same identity check as f, then passes the exception to the
     * callback together with the generator's g_3 and the fetcher's c().
     */
    override fun l(p0: Exception) {
        val holder = (second as d0)
        val key = (first as com.bumptech.glide.load.model.s<*>)
        val current = holder.f
        if (current != null && current === key) {
            val fetcher = key.c
            holder.b.c(holder.g_3, p0, fetcher, fetcher.c())
        }
    }

    override fun m(
        windowIndex: Int,
        eventTime: w?,
        p: n,
        p3: g
    ) {
        // Forwards as an x0 task with variant 1, and only for tracked periods.
        eventParameters(windowIndex, eventTime)?.let { window ->
            ((second as f1)
                .k_2 as y)
                .c(x0(this, window, p, p3, 1))
        }
    }

    override fun o(windowIndex: Int, eventTime: w?, e: Exception) {
        // Forwards the exception as a u task with number 16.
        eventParameters(windowIndex, eventTime)?.let { window ->
            ((second as f1)
                .k_2 as y)
                .c(com.applovin.impl.sdk.u(this, window, e, 16))
        }
    }

    /**
     * Runs under this object's monitor. It walks the buckets in first in their order and collects
     * each b whose a accepts initialType and which is itself a resourceType.
     */
    @Synchronized
    fun resourceClasses(
        initialType: Class<*>,
        resourceType: Class<*>
    ): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        (first as ArrayList<String>).forEach { bucket ->
            val entriesForBucket =
                (second as HashMap<String, List<com.bumptech.glide.provider.c<*, *>>>).get(bucket)
            if (entriesForBucket != null) {
                for (entry in entriesForBucket) {
                    // Duplicates are skipped, so each class appears once, at its first match. If
                    // two buckets both yield class B, B is listed only where the earlier bucket
                    // put it.
                    if (entry.a.isAssignableFrom(initialType)
                        && resourceType.isAssignableFrom(
                            entry.b
                        )
                        && !result.contains(entry.b)
                    ) {
                        result.add(entry.b)
                    }
                }
            }
        }
        return result
    }

    override fun t(windowIndex: Int, mediaPeriodId: w?, p: g) {
        // Forwards as a z0 task with variant 0. The matching q below uses variant 1.
        val eventTime = eventParameters(windowIndex, mediaPeriodId)
        if (eventTime != null) {
            ((second as f1).k_2 as y)
                .c(z0(this, eventTime, p, 0))
        }
    }

    public override fun toString(): String {
        // Only kind 5 prints the linked map. It walks forward from head.c and prints each key with
        // its value count, for example "GroupedLinkedMap( {k1:2}, {k2:0} )".
        when (kind) {
            5 -> {
                val sb = StringBuilder()
                sb.append("GroupedLinkedMap( ")
                var hasAtLeastOneItem = false
                val head = first as c<*, *>
                var current = head.c
                while (current != head) {
                    hasAtLeastOneItem = true
                    sb.append('{').append(current!!.a).append(':').append(current.b?.size ?: 0)
                        .append("}, ")
                    current = current.c
                }
                if (hasAtLeastOneItem) {
                    // Removes the trailing ", " after the last item. An empty map prints
                    // "GroupedLinkedMap(  )".
                    sb.delete(sb.length - 2, sb.length)
                }
                return sb.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    override fun g(windowIndex: Int, eventTime: w?) {
        // Forwards as a y0 task with variant 0. r below uses variant 1 and j uses variant 2.
        eventParameters(windowIndex, eventTime)?.let { window ->
            ((second as f1)
                .k_2 as y)
                .c(y0(this, window, 0))
        }
    }

    override fun h(windowIndex: Int, eventTime: w?, state: Int) {
        // The state value is carried into an androidx.activity.q task with number 8.
        eventParameters(windowIndex, eventTime)?.let { window ->
            ((second as f1)
                .k_2 as y)
                .c(androidx.activity.q(this, window, state, 8))
        }
    }

    override fun j(windowIndex: Int, eventTime: w?) {
        eventParameters(windowIndex, eventTime)?.let { window ->
            ((second as f1)
                .k_2 as y)
                .c(y0(this, window, 2))
        }
    }

    /** Looks up the backend factory registered for [className] in the discovery service metadata. */
    fun backendFactory(className: String): CctBackendFactory? {
        // second serves as a lazy cache. The metadata map is built on the first call only, and the
        // same map is used after that.
        if ((second as Map<*, *>?) == null) {
            val context = first as Context
            var metaData: BaseBundle? = null
            try {
                val applicationServices =
                    context.packageManager?.getServiceInfo(
                        ComponentName(
                            context,
                            TransportBackendDiscovery::class.java
                        ),
                        PackageManager.GET_META_DATA
                    )
                metaData = applicationServices?.metaData
            } catch (ex: PackageManager.NameNotFoundException) {
            }
            val hashMap: Map<String, String> = if (metaData == null) {
                emptyMap()
            } else {
                val map = HashMap<String, String>()
                val keys = metaData.keySet()
                for (key in keys) {
                    val `object` = metaData.get(key)
                    if (`object` is String) {
                        // Only String values under keys starting with "backend:" count. Each
                        // comma-separated, trimmed, non-empty name maps to the key's suffix.
                        // Example: "backend:com.x.Factory" = "cct, cct2" maps both cct and cct2 to
                        // com.x.Factory.
                        if ((key.startsWith("backend:"))) {
                            for (item in (`object`).split(",")) {
                                val name = item.trim()
                                if (name.isNotEmpty()) {
                                    map[name] = key.substring("backend:".length)
                                }
                            }
                        }
                    }
                }
                map
            }
            second = hashMap
        }
        // The suffix found for className is the class that gets loaded and instantiated through
        // its no-argument constructor.
        val backendName = (second as Map<*, *>)[className] as String? ?: return null
        try {
            return Class.forName(backendName)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            // Each failure builds a message that is then dropped, and the method falls through to
            // return null.
            StringBuilder("Class ").append(backendName).append(" is not found.")
        } catch (e: IllegalAccessException) {
            StringBuilder("Could not instantiate ").append(backendName).append(".")
        } catch (e: InstantiationException) {
            StringBuilder("Could not instantiate ").append(backendName).append(".")
        } catch (e: NoSuchMethodException) {
            "Could not instantiate ".plus(backendName)
        } catch (e: InvocationTargetException) {
            "Could not instantiate ".plus(backendName)
        }
        return null
    }

    /**
     * Maps a window index and period id to the values passed to the listeners, or null when the
     * period is not one of the tracked ones.
     */
    fun eventParameters(windowIndex: Int, mediaPeriodId: w?): Pair<Int, w?>? {
        // first must be the b1 holder. Its list c holds the tracked period ids, b is used to
        // rewrite their a, and d is the offset added to window indices.
        val holder = first as com.google.android.exoplayer2.b1
        var updatedPeriodId: w? = null
        if (mediaPeriodId != null) {
            var i = 0
            while (i < holder.c.size) {
                // Ids match on their d field alone. The rewritten id pairs the holder's b with the
                // original a.
                if ((holder.c[i] as w).d == mediaPeriodId.d) {
                    updatedPeriodId = mediaPeriodId.b(Pair.create(holder.b, mediaPeriodId.a))
                    break
                }
                i++
            }
            // A non-null id that matches no tracked period gives null, which makes each forwarding
            // method drop the event.
            if (updatedPeriodId == null) {
                return null
            }
        }
        // A null period id passes through as null and only the window is shifted. Example: window
        // 2 with d = 3 gives 5.
        return Pair.create(windowIndex + holder.d, updatedPeriodId)
    }

    override fun s(windowIndex: Int, eventTime: w?, p1: n, p2: g) {
        // Forwards as an x0 task with variant 2.
        eventParameters(windowIndex, eventTime)?.let { window ->
            ((second as f1)
                .k_2 as y)
                .c(
                    x0(
                        this,
                        window,
                        p1,
                        p2,
                        2
                    )
                )
        }
    }

    override fun q(windowIndex: Int, eventTime: w?, p: g) {
        eventParameters(windowIndex, eventTime)?.let { window ->
            ((second as f1).k_2 as y).c(z0(this, window, p, 1))
        }
    }

    override fun r(windowIndex: Int, eventTime: w?) {
        eventParameters(windowIndex, eventTime)?.let { w ->
            ((second as f1)
                .k_2 as y).c(y0(this, w, 1))
        }
    }

    /**
     * Runs under this object's monitor. A new mime type is added to first, so first keeps the
     * order in which types were first seen.
     */
    @Synchronized
    fun entriesFor(mimeType: String): MutableList<Any?> {
        if (!(first as ArrayList<String>).contains(mimeType)) {
            (first as ArrayList<String>).add(mimeType)
        }
        // The list is created on first use and returned live, so callers who add to it change the
        // stored registry.
        var encoders = (second as HashMap<String?, MutableList<Any?>>)[mimeType]
        if (encoders == null) {
            encoders = ArrayList()
            (second as HashMap<String?, MutableList<Any?>>)[mimeType] = encoders
        }
        return encoders
    }

    constructor(kind: Int, unused: Boolean) : this(kind, null, null)

    /**
     * The argument order puts second before first, while the primary constructor expects first
     * before second.
     */
    constructor(second: Any?, first: Any?, unused: Boolean, kind: Int) : this(kind, first, second)

    /**
     * Kind 26 keeps only the context. Kind 27 pairs the context with a new CodecSelector, which is
     * what createRenderers expects. Any other kind stores the "odt_storage" preferences and an
     * ob(9).
     */
    constructor(context: Context, kind: Int) : this(kind, null, null) {
        when (kind) {
            26 -> {
                second = null
                first = context
            }
            27 -> {
                first = context
                second = CodecSelector()
            }
            else -> {
                first = context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE)
                second = ob(9)
            }
        }
    }

    /**
     * Kind 2. The SDK object is wrapped in lazy, so it is created only when launchTopsMenuSdk
     * reads value.
     */
    constructor(application: CountryRadiosApplication) : this(2, application, null) {
        second = lazy { TopsMenuSdk() }
    }

    /**
     * Kind 6 sets up the lock map and lock pool used by release; kind 7 the 1000-sized cache and
     * 10-entry pool used by safeKey; kind 13 the list and map used by resourceClasses and
     * entriesFor. Any other kind sets up the sentinel head and map used by get, put and
     * removeLast.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            6 -> {
                first = HashMap<Any?, Any?>()
                second = com.bumptech.glide.load.engine.cache.c(0)
            }
            7 -> {
                first = com.bumptech.glide.util.i<Any?, Any?>(1000L)
                second = com.bumptech.glide.util.pool.d.a(10, PoolFactory(5))
            }
            12 -> {
                first = AtomicReference<Any?>()
                second = androidx.collection.ArrayMap<Any?, Any?>(0)
            }
            13 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }
            else -> {
                first = c<Any?, Any?>(null)
                second = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 11 starts with an empty map in first and keeps the provider in second.
     */
    constructor(element: Provider) : this(11, HashMap<Any?, Any?>(), element)

    companion object {
        /** Classifies region codes: 4 for Texas, 3 for California, 2 for a listed region, else 1. */
        @JvmStatic
        fun regionLevel(regions: Array<String>): Int {
            // The first region that matches anything decides the result. If a listed region comes
            // before "us-TX" in the array, the result is 2, not 4. An empty array gives 1.
            for (region in regions) {
                if (region == "us-TX") {
                    return 4
                }
                if (region == "us-CA") {
                    return 3
                }
                if (TopsMenuRegions.codes.contains(region)) {
                    return 2
                }
            }
            return 1
        }

        /** Remote-config flag for starting the tops menu SDK; null unless it came from the server. */
        @JvmStatic
        fun initTopsMenuSdkFlag(): Boolean? {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val allValues = remoteConfig.all
            val firebaseRemoteConfigValue = remoteConfig.getValue("INIT_TOPS_MENU_SDK")
            // Returns null when the key is missing or its value came from a default rather than
            // the server, so callers then neither start nor stop the SDK.
            return if (allValues.containsKey("INIT_TOPS_MENU_SDK") && firebaseRemoteConfigValue.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                firebaseRemoteConfigValue.asBoolean()
            } else {
                null
            }
        }
    }
}
