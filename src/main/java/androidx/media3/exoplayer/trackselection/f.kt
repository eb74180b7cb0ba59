/*
 * Bundles four captured values and a selector into one object that can stand in for many callback
 * interfaces. Most overrides cast the captured slots to the types their callback needs and hand
 * them, with the callback's own argument, to a routine elsewhere, so the slots hold different
 * types depending on which interface the instance was built for. A cast to a non-null type throws
 * if the slot is null or of another type, while a nullable cast lets null through. Three overrides
 * do their work here: building track candidates under a pixel cap, configuring analytics before
 * the owner's setup, and starting a native ad load.
 */
package androidx.media3.exoplayer.trackselection

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle

import androidx.media3.common.u0

import com.garlano.coreprovider.ads.natives.admob.AdMobNativeAdListener
import com.garlano.coreprovider.ads.natives.admob.AdMobNativeAdLoader
import com.garlano.coreprovider.ads.natives.data.NativeAdParams
import com.garlano.coreprovider.ads.networks.applovin.AppLovinAdRequestConfig
import com.applovin.impl.l2
import com.applovin.impl.m0
import com.applovin.impl.t2
import com.applovin.impl.u2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.facebook.internal.n0
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.openwrap.AdMobOpenWrapNativeAdMapper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.common.collect.f1
import com.google.common.collect.j0
import com.ixnedor.sdk.ads.video.VideoAdDetails
import com.ixnedor.sdk.internal.jg
import com.ixnedor.sdk.internal.s7
import com.ixnedor.sdk.internal.t7
import com.pubmatic.sdk.common.utility.POBImageDownloadManager
import com.pubmatic.sdk.nativead.response.POBNativeAdImageResponseAsset
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.buildlight.WrapperResolver
import com.smaato.sdk.video.vast.model.VastTree
import com.smaato.sdk.video.vast.parser.ParseResult

import io.bidmachine.Executable
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.media3.common.l0
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.v0

import java.util.concurrent.atomic.AtomicBoolean

import p.haeg.ads.e5
import p.haeg.ads.jt
import p.haeg.ads.kt

/**
 * Callback shared by several SDK listener interfaces. [a_3] picks the variant where one
 * interface has several; [b], [c], [d] and [e_3] hold the captured arguments.
 */
public class f(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e_3: Any?,
    @JvmField val a_3: Int,
) : q,
  io.reactivex.k,
  com.applovin.impl.d.b,
  u2.a,
  UserMessagingPlatform.OnConsentFormLoadSuccessListener,
  com.applovin.impl.sdk.d.c,
  POBImageDownloadManager.POBImageDownloadListener,
  jg,
  NonNullConsumer,
  Executable,
  io.bidmachine.media3.exoplayer.trackselection.j,
  e5.a {

  /**
   * All four slots must hold the listed types for this callback; any slot that is null is passed
   * on as null.
   */
  override fun a(activity: Activity) {
    com.applovin.impl.l.b(
      b as t2?, c as com.applovin.impl.n?, d as com.applovin.impl.o?,
      e_3 as com.applovin.impl.sdk.l?, activity as MaxDebuggerAdUnitDetailActivity?
    )
  }

  override fun accept(result: Any?) {
    // Selector 9 sends the captured set, builder, parse result and consumer to one resolver
    // routine; any other value treats the same slots as resolver, consumer, tree and helper for
    // the other routine.
    when (a_3) {
      9 -> WrapperResolver.d(
        b as HashSet<*>?, c as VastResult.Builder?, d as ParseResult?, e_3 as NonNullConsumer?,
        result as VastResult?
      )
      else -> WrapperResolver.a(
        b as WrapperResolver?, c as NonNullConsumer?, d as VastTree?,
        e_3 as com.smaato.sdk.video.vast.buildlight.a?, result as VastResult?
      )
    }
  }

  /**
   * Here the support array in slot d may be null, whereas the overload below requires it.
   */
  override fun b(rendererIndex: Int, group: u0, support: IntArray): List<*> {
    return DefaultTrackSelector.d(b as l?, c as String?, d as IntArray?, e_3 as Point?, rendererIndex, group, support)
  }

  /**
   * Builds one candidate per format in the group, each flagged by whether it fits under a pixel
   * cap taken from the viewport bounds; rendererIndex must be a valid index into the captured
   * support array.
   */
  override fun e(rendererIndex: Int, group: l0, support: IntArray): f1 {
    val parameters = b as io.bidmachine.media3.exoplayer.trackselection.h
    val language = c as String?
    val supportFlags = d as IntArray
    val viewport = e_3 as Point?
    val rendererFlags = supportFlags[rendererIndex]
    // A captured viewport overrides the bounds stored in the parameters; with no viewport, the
    // parameter values apply.
    val maxWidth = viewport?.x ?: parameters.e
    val maxHeight = viewport?.y ?: parameters.f
    val orientationMayChange = parameters.h

    // Smallest pixel count among formats that nearly fill the bounds; MAX_VALUE means no limit.
    var maxPixels = Int.MAX_VALUE
    // The cap is computed only when both bounds are finite; otherwise it stays MAX_VALUE and every
    // format counts as within it.
    if (maxWidth != Int.MAX_VALUE && maxHeight != Int.MAX_VALUE) {
      for (index in 0 until group.a_3) {
        val format = group.d_3[index]
        val width = format.u
        val height = format.v_2
        if (width > 0 && height > 0) {
          val boundWidth: Int
          val boundHeight: Int
          // Swaps the bounds when orientation may change and the format's shape differs from the
          // bounds' shape, e.g. a 1080x1920 format with 1920x1080 bounds gets boundWidth 1080 and
          // boundHeight 1920.
          if (orientationMayChange && (width > height) != (maxWidth > maxHeight)) {
            boundHeight = maxWidth
            boundWidth = maxHeight
          } else {
            boundWidth = maxWidth
            boundHeight = maxHeight
          }
          val widthTimesBoundHeight = width * boundHeight
          val heightTimesBoundWidth = height * boundWidth
          // Comparing cross products picks which side of the bounds limits the format's aspect
          // ratio; for 1280x720 in 1920x1080 both products are 1,382,400, so the width branch
          // fixes the width at 1920.
          val maxSize = if (widthTimesBoundHeight >= heightTimesBoundWidth) {
            Point(boundWidth, io.bidmachine.media3.common.util.v.f(heightTimesBoundWidth, width))
          } else {
            Point(io.bidmachine.media3.common.util.v.f(widthTimesBoundHeight, height), boundHeight)
          }
          val pixelCount = width * height
          // A format qualifies only if it reaches 98% of its fitted size on both axes: for a
          // 1920x1080 fit the thresholds are 1881 and 1058, so 1280x720 is skipped. The smallest
          // qualifying pixel count becomes the cap.
          if (width >= (maxSize.x * 0.98f).toInt() && height >= (maxSize.y * 0.98f).toInt() &&
            pixelCount < maxPixels
          ) {
            maxPixels = pixelCount
          }
        }
      }
    }

    val builder = j0.s()
    for (index in 0 until group.a_3) {
      val format = group.d_3[index]
      val width = format.u
      // A dimension of -1 leaves the pixel count unknown, and an unknown count fails any finite
      // cap.
      val pixelCount = if (width != -1 && format.v_2 != -1) width * format.v_2 else -1
      // && binds tighter than ||, so this reads: no cap, or a known count at or below the cap.
      val withinMaxPixels = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
      // Per-format support comes from the callback's array, while the renderer-wide flags come
      // from the captured array.
      builder.a(
        io.bidmachine.media3.exoplayer.trackselection.l(
          rendererIndex, group, index, parameters, support[index], language, rendererFlags, withinMaxPixels
        )
      )
    }
    // Candidates keep the format order of the group.
    return builder.g()
  }

  /**
   * Configures analytics from the init response when it carries the newer config, then always
   * passes the response on to the owner's component.
   */
  override fun execute(target: Any?) {
    val owner = b as v0
    val alternateId = c as String?
    val initResponse = d as InitResponse
    val analyticsId = e_3 as String?
    val context = target as Context?
    try {
      if (initResponse.hasSdkAnalyticConfigV2()) {
        val config = initResponse.sdkAnalyticConfigV2
        val monitors = config.monitorsList.map { n0.Z(it) }
        val readers = config.readersList.map { n0.a0(it) }
        val extras = initResponse.extras.getPrivate()
        val bpk = config.bpk.value
        BidMachineAnalytics.configure(context, AnalyticsConfig(analyticsId, monitors, readers, bpk, extras))
        // Compared by value, so a second configuration under the alternate id happens only when
        // the two ids differ; two nulls count as equal.
        if (alternateId != analyticsId) {
          BidMachineAnalytics.configure(context, AnalyticsConfig(alternateId, monitors, readers, bpk, extras))
        }
      }
    } catch (e: Throwable) {
      // Analytics setup failures are ignored.
    }
    // Runs even when the analytics config is absent or its setup threw, because the catch above
    // swallows every Throwable.
    owner.p.configure(context, initResponse)
  }

  override fun onComplete(map: Map<*, *>) {
    AdMobOpenWrapNativeAdMapper.a(
      b as POBNativeAdImageResponseAsset?, c as POBNativeAdImageResponseAsset?,
      d as AdMobOpenWrapNativeAdMapper.OnPreparedListener?, e_3 as AdMobOpenWrapNativeAdMapper?, map
    )
  }

  override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
    com.applovin.impl.privacy.cmp.a.e(
      b as com.applovin.impl.privacy.cmp.a?, c as com.applovin.impl.privacy.cmp.a.a_2?,
      d as FormError?, e_3 as m0?, consentForm
    )
  }

  /**
   * Slot d is passed through without a cast, and the routine's result is returned unchanged.
   */
  override fun run_2(): Any? {
    return jt.d(b as kt?, c as Class<*>?, d, e_3 as Int?)
  }

  override fun a(item: l2, adUnit: t2) {
    com.applovin.impl.l.a(
      b as com.applovin.impl.l?, c as com.applovin.impl.sdk.l?, d as com.applovin.impl.n?,
      e_3 as com.applovin.impl.o?, item, adUnit
    )
  }

  override fun a(ad: com.applovin.impl.sdk.ad.b, text: String?) {
    com.applovin.impl.sdk.e.a(
      b as com.applovin.impl.sdk.e?, c as com.applovin.impl.sdk.e.a?, d as com.applovin.impl.sdk.d.a?,
      e_3 as com.applovin.impl.u?, ad, text
    )
  }

  /**
   * Selector 7 calls the static routine; any other value calls the instance method on slot b,
   * which throws if b is null.
   */
  override fun a(text: String?) {
    when (a_3) {
      7 -> s7.a(b as s7?, c as s7?, d as AtomicBoolean?, e_3 as VideoAdDetails?, text)
      else -> (b as t7).a(c as t7?, d as AtomicBoolean?, e_3 as VideoAdDetails?, text)
    }
  }

  /**
   * Both the native listener and the ad listener receive the emitter, so load results reach the
   * subscriber through it.
   */
  override fun a(emitter: io.reactivex.internal.operators.maybe.c) {
    val loader = b as AdMobNativeAdLoader
    val context = c as Context
    val params = d as NativeAdParams?
    val nonPersonalized = e_3 as Boolean?
    val options = NativeAdOptions.Builder().setAdChoicesPlacement(1).build()
    val listener = AdMobNativeAdListener(loader, context, emitter, params)
    val adLoader = AdLoader.Builder(context, loader.adUnit.adUnitId).forNativeAd(listener)
      .withNativeAdOptions(options)
      .withAdListener(com.ad4game.admobadapter.f(emitter, 1)).build()
    val builder = AdRequest.Builder()
    // Only an explicit true adds the bundle; null and false both send a personalized request.
    if (nonPersonalized == true) {
      // "npa" = "1" asks AdMob for non-personalized ads
      val bundle = Bundle()
      bundle.putString("npa", "1")
      builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
    }
    // Applied to the builder before build(), so whatever it sets is included in the request being
    // loaded.
    AppLovinAdRequestConfig.prepare(builder)
    adLoader.loadAd(builder.build())
  }

}
