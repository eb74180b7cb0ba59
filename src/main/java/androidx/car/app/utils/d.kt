/*
 * Packs a case number and up to four untyped arguments into one Runnable, so a single class can
 * carry many different deferred tasks to handlers, executors and schedulers. Each constructor sets
 * caseId, either from a parameter or fixed to 8 or 20. run() switches on it, casts first through
 * fourth back to the types that case expects, and either forwards them to a method elsewhere or
 * does the work inline. The inline cases handle lifecycle-gated result dispatch, audio track
 * release with a shared counter, interstitial loading, native ad view binding, metric collection,
 * reflective purchase queries, event prediction and transport scheduling. All fields are
 * read-only, and a wrong argument type only shows up as a ClassCastException when run() reaches
 * that case.
 */
package androidx.car.app.utils

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.t
import androidx.car.app.IOnDoneCallback
import androidx.compose.runtime.snapshots.a0
import androidx.lifecycle.r
import androidx.lifecycle.s
import androidx.media3.exoplayer.audio.d0
import androidx.media3.exoplayer.audio.o
import androidx.mediarouter.media.n
import androidx.work.Configuration
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import com.amazon.aps.shared.util.APSNetworkManager
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.f2
import com.applovin.impl.g1
import com.applovin.impl.g2
import com.applovin.impl.j
import com.applovin.impl.m0
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p2
import com.applovin.impl.s1
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v2
import com.applovin.sdk.AppLovinAd
import com.tordato.radios.egypt.R
import com.garlano.android.fragment.CallbackAdapter
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.interstitials.CloudXInterstitialAdListener
import com.garlano.coreprovider.ads.interstitials.InterstitialAdManager
import com.garlano.coreprovider.ads.interstitials.RequestInfo
import com.garlano.coreprovider.ads.natives.NativeAdViewHolder
import com.garlano.coreprovider.ads.natives.admob.NativeAdRequest
import com.garlano.coreprovider.ads.natives.data.NativeAdViewBindings
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater
import com.obrazo.sdk.database.ConnectionTimePassive
import com.obrazo.sdk.database.dao.ConnectionTimePassiveDAO
import com.obrazo.sdk.networking.beans.request.BaseMetric
import com.obrazo.sdk.networking.beans.response.Settings
import com.obrazo.sdk.utils.TrackingHelper
import com.obrazo.sdk.workers.BaseMetricsWorker
import com.obrazo.sdk.workers.CollectConnectionMetricsWorker
import com.facebook.appevents.iap.u
import com.facebook.appevents.iap.v
import com.facebook.internal.n0
import com.facebook.z
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.exoplayer2.source.w
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.FormError
import com.squareup.picasso.Picasso

import io.cloudx.sdk.CloudX

import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.Instant
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

/**
 * Runnable that performs one of several deferred actions, selected by [caseId].
 */
class d : Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own branches; every other value,
     * including negatives, takes the final else branch.
     */
    val caseId: Int
    /**
     * The four payload slots mean different things for each caseId. The constructors take them in
     * different positional orders, so the argument order at a call site must match the constructor
     * being used.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(caseId: Int, second: String?, first: Any?, third: Any?, fourth: Any?) {
        // This constructor takes the string slot second before first, so callers pass (caseId,
        // second, first, third, fourth).
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Each branch casts its slots independently. A cast without a question mark throws if the slot
     * holds null or a value of another type.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                // The result is dispatched only while the owner's lifecycle is at least CREATED. A
                // null owner takes the error path, and l.e receives an IllegalStateException that
                // names the supplier, along with the request key.
                val lifecycleOwner = first as s?
                val _onDoneCallback = third as IOnDoneCallback?
                val _requestKey = second as String?
                val _resultSupplier = fourth as e?
                if (lifecycleOwner != null && lifecycleOwner.b().a(r.CREATED)) {
                    l.b(_onDoneCallback, _requestKey, _resultSupplier)
                } else {
                    l.e(
                        _onDoneCallback,
                        IllegalStateException("Lifecycle is not at least created when dispatching $_resultSupplier"),
                        _requestKey
                    )
                }
            }
            1 -> {
                // A track is released together with an optional listener notification and a shared
                // pending-release count.
                val track = first as AudioTrack
                val listenerDispatchInfo = third as com.airbnb.lottie.network.b?
                val eventHandler = second as Handler
                val mBaseContext = fourth as o
                try {
                    // flush discards queued audio before release frees the track. The try-finally
                    // means the notification and the counter decrement still happen if either call
                    // throws.
                    track.flush()
                    track.release()
                } finally {
                    if (listenerDispatchInfo != null) {
                        // The listener is posted only when one was supplied and the handler's
                        // looper thread is still alive.
                        if (eventHandler.looper.thread.isAlive) {
                            eventHandler.post(
                                t(
                                    16,
                                    listenerDispatchInfo,
                                    mBaseContext
                                )
                            )
                        }
                    }
                    // The shared release executor is shut down once the last pending release finishes.
                    synchronized(d0.l0) {
                        // For example, with two releases pending, n0 goes from 2 to 1 to 0, and
                        // only the second run shuts down m0 and sets it to null.
                        d0.n0--
                        if (d0.n0 == 0) {
                            d0.m0.shutdown()
                            d0.m0 = null
                        }
                    }
                }
            }
            2 -> {
                // Cases 2 and 3 forward the same three values to onRoutesChanged. They differ only
                // in whether fourth must be an ArrayList or may be any Collection.
                val controller = first as n
                val adapter = third as CallbackAdapter
                val descriptor = second as androidx.mediarouter.media.k
                val borderBrush = fourth as ArrayList<*>
                adapter.onRoutesChanged(controller, descriptor, borderBrush)
            }
            3 -> {
                val controller = first as n
                val adapter = third as CallbackAdapter
                val descriptor = second as androidx.mediarouter.media.k
                val borderBrush_1 = fourth as Collection<*>
                adapter.onRoutesChanged(controller, descriptor, borderBrush_1)
            }
            4 -> {
                // Cases 4 and 5 only forward their slots. Case 4 passes third before second, while
                // case 5 keeps slot order.
                Schedulers.b(
                    first as List<*>,
                    third as WorkGenerationalId,
                    second as Configuration,
                    fourth as WorkDatabase
                )
            }
            5 -> {
                APSNetworkManager.a(
                    first as APSNetworkManager,
                    second as String,
                    third as String,
                    fourth as String
                )
            }
            6 -> {
                // A CloudX interstitial is created and loaded. Any RuntimeException along the way
                // becomes a single reported failure.
                val multiRoleHolder = first as androidx.compose.runtime.internal.b
                val adPlacement = second as String
                val activity = third as Activity
                val adListener = fourth as androidx.media3.exoplayer.offline.e
                try {
                    // The placement config from x and the start time go to the listener.
                    // elapsedRealtime is monotonic, so differences measured from it are unaffected
                    // by changes to the wall clock.
                    val config = AtomicReference(multiRoleHolder.x(adPlacement))
                    val stopwatch = SystemClock.elapsedRealtime()
                    val cloudXInterstitial = CloudX.createInterstitial(
                        activity,
                        (multiRoleHolder.b_3 as InterstitialAdsConfiguration).adUnitId
                    )
                    // One listener object is registered for both load events and revenue events.
                    val adLoadCallback = CloudXInterstitialAdListener(
                        multiRoleHolder,
                        adListener,
                        config,
                        stopwatch
                    )
                    cloudXInterstitial.setListener(adLoadCallback)
                    cloudXInterstitial.setRevenueListener(adLoadCallback)
                    // The interstitial is stored on the holder before load() starts, so the holder
                    // already references it if load() triggers callbacks.
                    multiRoleHolder.d = cloudXInterstitial
                    cloudXInterstitial.load()
                } catch (e: RuntimeException) {
                    // A failure is reported at most once. Nothing is sent if flag e is already
                    // set, and getAndSet on f_3 lets only the first failing run through, even when
                    // several threads fail together.
                    if (!(multiRoleHolder.e as AtomicBoolean).get() &&
                        !(multiRoleHolder.f_3 as AtomicBoolean).getAndSet(true)
                    ) {
                        // The failure result carries a fresh random UUID, the current instant, a
                        // zero duration and the CLOUDX network type. The other positional values
                        // are passed as written.
                        adListener.t(
                            AdRequestLoadResult(
                                UUID.randomUUID().toString(),
                                true,
                                false,
                                2,
                                false,
                                Instant.now(),
                                Duration.ZERO,
                                AdNetworkType.CLOUDX,
                                "",
                                null,
                                null
                            )
                        )
                    }
                }
            }
            // This case delegates straight to the manager, taking the request info from second and
            // the activity from third.
            7 -> {
                (first as InterstitialAdManager).loadInterstitial(
                    third as Activity,
                    second as RequestInfo,
                    fourth as androidx.media3.exoplayer.offline.e
                )
            }
            8 -> {
                // A NativeAdView is built, bound to the ad and emitted, unless the emitter reports
                // g() as true, in which case nothing is built or emitted.
                val maybeEmitter = first as io.reactivex.internal.operators.maybe.c
                val context = third as Context
                val adView = second as NativeAdViewInflater
                val nativeAd = fourth as NativeAd
                if (!maybeEmitter.g()) {
                    val nativeAdView = NativeAdView(context)
                    // With attachToRoot set to true, inflate returns the root it attached to. So
                    // viewGroup is the NativeAdView itself, and every lookup below searches the
                    // inflated layout under it.
                    val viewGroup =
                        LayoutInflater.from(context).inflate(adView.layoutResId, nativeAdView, true) as ViewGroup
                    // An id that is missing from the layout gives null. Every block below checks
                    // its own view for null, so partial layouts are tolerated.
                    val inflatedViews = NativeAdViewBindings(
                        viewGroup,
                        viewGroup.findViewById<ViewGroup>(R.id.ad_icon_container),
                        viewGroup.findViewById<ImageView>(R.id.appinstall_app_icon),
                        viewGroup.findViewById<ViewGroup>(R.id.ad_media_view_container),
                        viewGroup.findViewById<TextView>(R.id.appinstall_headline),
                        viewGroup.findViewById<View>(R.id.appinstall_call_to_action),
                        viewGroup.findViewById<TextView>(R.id.appinstall_price)
                    )
                    val textView = inflatedViews.price
                    val view = inflatedViews.callToAction
                    val textView2 = inflatedViews.headline
                    val imageView = inflatedViews.iconImage
                    val viewGroup2 = inflatedViews.mediaContainer
                    val mediaView = if (viewGroup2 != null) {
                        MediaView(context).also {
                            // The two -1 values are MATCH_PARENT for width and height, so the
                            // MediaView fills its container.
                            viewGroup2.addView(it, -1, -1)
                        }
                    } else {
                        null
                    }
                    nativeAdView.iconView = imageView
                    nativeAdView.mediaView = mediaView
                    nativeAdView.headlineView = textView2
                    nativeAdView.callToActionView = view
                    nativeAdView.priceView = textView
                    // setNativeAd registers the assigned views with the ad before their contents
                    // are filled in below.
                    nativeAdView.setNativeAd(nativeAd)
                    val view2 = inflatedViews.iconContainer
                    val adIcon = nativeAd.icon
                    // 0 is View.VISIBLE. It is changed to GONE only when the ad has neither video
                    // nor images.
                    var mediaVisibility = 0
                    val hasIcon = adIcon != null
                    // The icon container is shown exactly when the ad has any icon, whether or not
                    // the image view exists.
                    view2?.visibility = if (hasIcon) 0 else View.GONE
                    if (imageView != null) {
                        // Passing 0 clears whatever image the layout supplied before the ad's icon
                        // is applied.
                        imageView.setImageResource(0)
                        val currentIcon = nativeAd.icon
                        // A drawable takes precedence over a URI, and Picasso loads the URI
                        // asynchronously. An icon that has neither leaves the view with no image
                        // and its inflated visibility.
                        when {
                            currentIcon == null -> {
                                imageView.visibility = View.GONE
                            }
                            currentIcon.drawable != null -> {
                                imageView.setImageDrawable(currentIcon.drawable)
                                imageView.visibility = View.VISIBLE
                            }
                            currentIcon.uri != null -> {
                                Picasso.get().load(currentIcon.uri).into(imageView)
                                imageView.visibility = View.VISIBLE
                            }
                        }
                    }
                    if (viewGroup2 != null) {
                        val mediaContent = nativeAd.mediaContent
                        val videoController = mediaContent?.videoController
                        // For example, an ad with one image and no video keeps the container
                        // visible, while an ad with no video controller and an empty image list
                        // hides it.
                        if ((videoController == null || !videoController.hasVideoContent()) && nativeAd.images.isEmpty()) {
                            mediaVisibility = View.GONE
                        }
                        viewGroup2.visibility = mediaVisibility
                    }
                    if (textView2 != null) {
                        val headline = nativeAd.headline
                        // The headline falls back to the body and then to the advertiser, skipping
                        // null or blank values. For example, a blank headline with the body "Try
                        // it" shows "Try it", and if all three are blank the text is set to null.
                        val body = if (headline != null && !headline.isBlank()) {
                            nativeAd.headline
                        } else {
                            val bodyText = nativeAd.body
                            if (bodyText != null && !bodyText.isBlank()) {
                                nativeAd.body
                            } else {
                                val advertiser = nativeAd.advertiser
                                if (advertiser != null && !advertiser.isBlank()) {
                                    nativeAd.advertiser
                                } else {
                                    null
                                }
                            }
                        }
                        textView2.text = body
                    }
                    if (view != null) {
                        // Only a Button gets call-to-action text. Any other view is registered as
                        // the call-to-action view but left unchanged.
                        if (view is Button) {
                            view.text = nativeAd.callToAction
                        }
                    }
                    if (textView != null) {
                        textView.text = nativeAd.price
                        val price = nativeAd.price
                        // The price text is set first and hidden afterwards only when it is null
                        // or empty. A price of a single space has length 1 and stays visible.
                        if (price == null || price.length == 0) {
                            textView.visibility = View.GONE
                        }
                    }
                    // The holder is emitted only after every binding above, so the subscriber
                    // receives a fully populated view.
                    maybeEmitter.onSuccess(NativeAdViewHolder(nativeAdView))
                }
            }
            9 -> {
                // Cases 9 to 21 only unpack and forward. The casts show which slot feeds each
                // parameter, and the order often differs from first, second, third, fourth.
                g1.c(
                    first as g1,
                    third as AppLovinNativeAdImpl,
                    second as Activity,
                    fourth as Uri
                )
            }
            10 -> {
                g1.d(
                    first as g1,
                    third as com.applovin.impl.adview.a,
                    second as Activity,
                    fourth as Uri
                )
            }
            11 -> {
                g2.a(
                    first as g2,
                    second as String,
                    third as f2,
                    fourth as JSONObject
                )
            }
            12 -> {
                val target = first as j
                val listener = third as j.b
                val name = second as String
                val urlIn = fourth as String
                j.a(target, listener, name, urlIn)
            }
            13 -> {
                // Cases 13 and 14 call different helpers on the same ad type. Case 13 passes third
                // before second, and case 14 keeps slot order.
                MaxFullscreenAdImpl.r(
                    first as MaxFullscreenAdImpl,
                    third as Activity,
                    second as Context,
                    fourth as com.applovin.impl.i
                )
            }
            14 -> {
                MaxFullscreenAdImpl.m(
                    first as MaxFullscreenAdImpl,
                    second as String,
                    third as String,
                    fourth as Activity
                )
            }
            15 -> {
                p2.d(
                    first as p2,
                    second as Activity,
                    fourth as AppLovinFullscreenAdViewObserver,
                    third as ViewGroup
                )
            }
            16 -> {
                // The privacy form handler is called with second, fourth, first, third, in that
                // order.
                com.applovin.impl.privacy.cmp.a.f(
                    second as m0,
                    fourth as com.applovin.impl.privacy.cmp.a.a_2,
                    first as com.applovin.impl.privacy.cmp.a,
                    third as FormError
                )
            }
            17 -> {
                s1.e(
                    first as s1,
                    second as String,
                    third as String,
                    fourth as Throwable
                )
            }
            18 -> {
                EventServiceImpl.b(
                    first as EventServiceImpl,
                    second as String,
                    third as Map<*, *>,
                    fourth as Map<*, *>
                )
            }
            19 -> {
                com.applovin.impl.sdk.d.b(
                    first as com.applovin.impl.sdk.d,
                    third as File,
                    second as com.applovin.impl.sdk.d.c,
                    fourth as com.applovin.impl.sdk.d.a
                )
            }
            20 -> {
                // This case is what the four-argument constructor at the end creates.
                ImageViewUtils.b(
                    second as String,
                    first as com.applovin.impl.sdk.l,
                    third as ImageView,
                    fourth as Uri
                )
            }
            21 -> {
                v2.y(
                    first as AppLovinAdViewEventListener,
                    third as AppLovinAd,
                    second as AppLovinAdView,
                    fourth as AppLovinAdViewDisplayErrorCode
                )
            }
            22 -> {
                val applicationContext =
                    first as Context
                // Metrics are processed first, and the optional follow-up runs only after
                // BaseMetricsWorker.i returns.
                val incomingMetric = third as BaseMetric
                val subscribeEvents =
                    second as List<*>
                val listener = fourth as Runnable?
                BaseMetricsWorker.i(
                    applicationContext,
                    incomingMetric,
                    subscribeEvents
                )
                if (listener != null) {
                    // A looper is prepared for the current thread when it has none. The listener
                    // itself is always posted to the main looper, not run on this thread.
                    if (Looper.myLooper() == null) {
                        Looper.prepare()
                    }
                    Handler(Looper.getMainLooper()).post(listener)
                }
            }
            23 -> {
                val collectMetricsWorker =
                    first as CollectConnectionMetricsWorker
                val trackingHelper = third as TrackingHelper
                val settingsBean = second as Settings
                val connectionTimePassiveDAO =
                    fourth as ConnectionTimePassiveDAO
                try {
                    // Each record stores the current connection type and the measurement frequency
                    // from the settings, and is written through the DAO.
                    val connectionType = trackingHelper.e(
                        collectMetricsWorker.applicationContext
                    )
                    val connectionTimePassive = ConnectionTimePassive()
                    connectionTimePassive.b = connectionType
                    connectionTimePassive.c =
                        settingsBean.connectionMeasurementFrequency()
                    connectionTimePassiveDAO.a(
                        connectionTimePassive
                    )
                    // l counts outstanding collections, and the run that brings it to 0 counts
                    // down j. For example, with l at 3, the third successful run triggers
                    // countDown. A run that throws skips the decrement, because both catches below
                    // discard the error.
                    collectMetricsWorker.l--
                    if (collectMetricsWorker.l == 0) {
                        collectMetricsWorker.j.countDown()
                    }
                } catch (localOutOfMemoryError: OutOfMemoryError) {
                } catch (localException: Exception) {
                }
            }
            24 -> {
                val wrapper = first as com.facebook.appevents.iap.l
                val storeName = third as Runnable
                val mDid = second as u
                val mConfigJson =
                    fourth as ArrayList<*>
                // The whole block is skipped while this class is in the crash-shield set. A
                // Throwable from inside is handed to the shield along with the class instead of
                // propagating.
                if (!com.facebook.internal.instrument.crashshield.a.a.contains(
                        com.facebook.appevents.iap.l::class.java
                    )
                ) {
                    try {
                        val listenerClass = wrapper.e
                        // The proxy implements the interface held in wrapper.e at run time. Its
                        // calls are routed to the handler k, built from the wrapper, the runnable
                        // and mode 0.
                        val instance = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            com.facebook.appevents.iap.k(
                                wrapper,
                                storeName,
                                0
                            )
                        )
                        // The query built from mDid and mConfigJson comes first and the proxy
                        // last, matching the argument order that v.u passes on.
                        val arrayOfObjects = arrayOf<Any?>(
                            wrapper.k.a(
                                mDid,
                                mConfigJson
                            ),
                            instance
                        )
                        v.u(
                            wrapper.i,
                            wrapper.b,
                            wrapper.d(),
                            *arrayOfObjects
                        )
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.iap.l::class.java,
                            th
                        )
                    }
                }
            }
            25 -> {
                val wrapper = first as com.facebook.appevents.iap.n
                val pList = third as Runnable
                val mDid = second as u
                val mConfigJson =
                    fourth as ArrayList<*>
                if (!com.facebook.internal.instrument.crashshield.a.a.contains(
                        com.facebook.appevents.iap.n::class.java
                    )
                ) {
                    try {
                        // This case differs from case 24 in three ways: the runnable is wrapped in
                        // an array for the handler, mode 1 is used, and the reflective call is
                        // made only when wrapper.f returns a non-null query.
                        val listenerClass = wrapper.n
                        val instance = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            com.facebook.appevents.iap.k(
                                wrapper,
                                arrayOf<Any?>(pList),
                                1
                            )
                        )
                        val skuDetailQuery = wrapper.f(
                            mDid,
                            mConfigJson
                        )
                        if (skuDetailQuery != null) {
                            v.u(
                                wrapper.v_2,
                                wrapper.b,
                                wrapper.d(),
                                skuDetailQuery,
                                instance
                            )
                        }
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.iap.n::class.java,
                            th
                        )
                    }
                }
            }
            26 -> {
                val features = first as JSONObject
                val pathId = second as String
                val suggestedListener = third as com.facebook.appevents.suggestedevents.i
                val output = fourth as String
                if (!com.facebook.internal.instrument.crashshield.a.a.contains(
                        com.facebook.appevents.suggestedevents.i::class.java
                    )
                ) {
                    try {
                        // The locale string is lowercased with the device's default locale before
                        // it is used for both feature sets.
                        val locale = n0.v(
                            z.a()
                        ).lowercase(Locale.getDefault())
                        val textFeature = com.facebook.appevents.suggestedevents.a.a(
                            locale,
                            features
                        )
                        val denseFeature = com.facebook.appevents.suggestedevents.a.c(
                            pathId,
                            suggestedListener.d,
                            locale
                        )
                        // Without a text feature there is no prediction and nothing is recorded.
                        if (textFeature != null) {
                            val arr =
                                com.facebook.appevents.ml.h.f(
                                    2,
                                    arrayOf(textFeature),
                                    arrayOf(denseFeature)
                                )
                            if (arr != null) {
                                // Only the first label of the result is used. It is always
                                // recorded against output, and it is also passed on with the path
                                // and features unless it equals "other".
                                val predictedLabel = arr[0]
                                com.facebook.appevents.suggestedevents.b.a(
                                    output,
                                    predictedLabel
                                )
                                if (predictedLabel != "other") {
                                    com.facebook.appevents.suggestedevents.h.c(
                                        predictedLabel,
                                        pathId,
                                        textFeature
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                    } catch (th: Throwable) {
                        // The Exception catch comes first, so ordinary exceptions are dropped
                        // silently. Only Errors and other Throwables reach the crash shield.
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.suggestedevents.i::class.java,
                            th
                        )
                    }
                }
            }
            27 -> {
                MintegralMediationAdapter.a(
                    first as MintegralMediationAdapter,
                    third as Map<*, *>,
                    second as Context,
                    fourth as InitializationCompleteCallback
                )
            }
            28 -> {
                val scheduler = first as com.google.android.datatransport.runtime.scheduling.a
                val transportContext = third as com.google.android.datatransport.runtime.j
                // The backend is looked up by the name carried in the transport context.
                val backendName = transportContext.a
                val callback = second as com.google.android.datatransport.h
                val event = fourth as com.google.android.datatransport.runtime.i
                val logger = com.google.android.datatransport.runtime.scheduling.a.f
                try {
                    val backend = scheduler.c.a(backendName)
                    // A missing backend is logged and reported to the callback as an
                    // IllegalArgumentException, and no event is scheduled.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback.b(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event first. The persistence work then runs as
                        // criticalSection inside the guard's r, and the callback receives null
                        // only after r returns.
                        val decoratedEvent = (backend as com.google.android.datatransport.cct.b).a(event)
                        val guard = scheduler.e
                        val criticalSection = a(scheduler, transportContext, decoratedEvent, 15)
                        (guard as com.google.android.datatransport.runtime.scheduling.persistence.i).r(criticalSection)
                        callback.b(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, decoration or persistence is logged with its
                    // message and passed to the callback, so every path through this case reports
                    // to the callback.
                    logger.warning("Error scheduling event " + e.message)
                    callback.b(e)
                }
            }
            else -> {
                // This branch handles every caseId not matched above. The listener slot is cast
                // only at the call, where q receives source.b_3, the period id and the load data.
                val source = first as a0
                val listener = third
                val periodId = second as w
                val loadData = fourth as androidx.media3.exoplayer.rtsp.reader.g
                (listener as com.google.android.exoplayer2.source.a0).q(source.b_3, periodId, loadData)
            }
        }
    }

    /**
     * Fixes caseId to 8. The arguments come in the order emitter, context, inflater, request, ad,
     * and only four of them are stored in the slots.
     */
    constructor(
        first: io.reactivex.internal.operators.maybe.c?,
        third: Context?,
        second: NativeAdViewInflater?,
        adRequest: NativeAdRequest?,
        fourth: NativeAd?
    ) {
        this.caseId = 8
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * Takes the case number last and accepts third before second, unlike the first constructor's
     * order.
     */
    constructor(first: Any?, third: Any?, second: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * Fixes caseId to 20, whose branch passes second, first, third and fourth to ImageViewUtils.b
     * in that order.
     */
    constructor(second: String?, first: com.applovin.impl.sdk.l?, third: ImageView?, fourth: Uri?) {
        this.caseId = 20
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }
}
