/*
 * Each branch casts b and d to its own types at run time, so the a_3 given at construction must
 * match what was captured. Several branches are near copies: 3, 10 and the default run the same
 * listener loop over different types, and 11 to 15 only forward fields to static helpers in
 * varying argument order. The only branch with real work is the upload in 6.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import androidx.media3.exoplayer.f1
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper
import com.obrazo.sdk.networking.ApiClient
import com.obrazo.sdk.networking.beans.request.FileTransferMetric
import com.obrazo.sdk.networking.beans.response.ProgressRequestBody
import com.obrazo.sdk.workers.CollectFileTransferMetricsWorker
import com.inmobi.media.bj
import com.inmobi.media.e2
import com.inmobi.media.va
import com.inmobi.media.xi
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Runs one of several unrelated actions, chosen by a_3, on the target b with the int c and the payload d.
class q(
  @JvmField val b: Any,
  @JvmField val c: Int,
  @JvmField val d: Any,
  @JvmField val a_3: Int
) : Runnable {

  /**
   * Takes the payload before the int but fills the same fields as the primary constructor.
   */
  constructor(b: Any, d: Any, c: Int, a_3: Int) : this(b, c, d, a_3)

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (a_3) {
      // Branch 0 delivers a result for the request code c; a code with no key in a_3 is ignored.
      0 -> {
        val registry: androidx.activity.result.j = b as r
        val result = (d as androidx.activity.result.contract.a).a
        val key = registry.a_3.get(c) as String?
        if (key != null) {
          val holder = registry.e.get(key) as androidx.activity.result.e?
          if (holder?.a == null) {
            registry.g.remove(key)
            registry.f.put(key, result)
          } else {
            val callback = holder.a
            if (registry.d.remove(key)) {
              callback.onActivityResult(result)
            }
          }
        }
      }
      // Branch 1 reports the IntentSender failure for code c by sending an intent with the request
      // action and the exception as an extra.
      1 -> (b as r).a(c, 0, Intent().setAction(
              "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
              .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                      d as IntentSender.SendIntentException))
      2 -> (b as bj).onGreatestScrollPercentageIncreased(c, d as Bundle)
      // Each listener whose d is false gets c passed to its b.a unless c is -1, has c set to true,
      // and receives the event with its a.
      3 -> {
        val listeners = b as CopyOnWriteArraySet<androidx.media3.common.util.n>
        val event = d as androidx.media3.common.util.l
        listeners.forEach {
          if (!it.d)
          {
            if (c != -1) { it.b.a(c) }
            it.c = true
            event.invoke(it.a)
          }
        }
      }
      4 -> ((b as androidx.profileinstaller.a).c_3 as androidx.profileinstaller.b).c(c, d)
      5 -> MaxAdPlacer.b(b as MaxAdPlacer, c, d as Collection<*>)
      // Branch 6 uploads the file at worker.m to worker.o plus /uploadFile as a multipart part
      // named file, timing the call from startTime.
      6 -> {
        val worker = b as CollectFileTransferMetricsWorker
        val metric = d as FileTransferMetric
        try {
          val file = File(worker.m)
          val body = ProgressRequestBody(RequestBody.create("multipart/*".toMediaTypeOrNull(), file))
          val part = MultipartBody.Part.createFormData("file", file.name, body)
          val startTime = System.currentTimeMillis()
          if (ApiClient.a().a(worker.o + "/uploadFile", part).execute().isSuccessful) {
            val uploadTime = System.currentTimeMillis() - startTime
            // The c limit is in seconds: with c = 5, an upload taking up to 5000 ms is recorded
            // and a slower one leaves the metric unset.
            if (uploadTime <= c * 1000) {
              // First-byte time is measured from the same start as the upload, so both values
              // share one origin.
              val firstByteTime = body.firstByteTime - startTime
              metric.isFileUpLoaded(true)
              metric.upLoadFileTime(uploadTime)
              metric.uploadFirstByteTime(firstByteTime)
            }
          }
        } catch (e: OutOfMemoryError) {
        } catch (e: Exception) {
        }
      }
      // Branch 7 runs only while the crash-shield set lacks f; any Throwable is passed to the
      // crash-shield handler with f instead of propagating.
      7 -> {
        val ref = b as kotlin.jvm.internal.o0
        val context = d as Context
        if (!com.facebook.internal.instrument.crashshield.a.a.contains(com.facebook.appevents.iap.f::class.java)) {
          try {
            (ref.a as com.facebook.appevents.iap.g)
              .a(com.facebook.appevents.iap.u.SUBS, com.facebook.appevents.iap.e(c, context, 1))
          } catch (e: Throwable) {
            com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.iap.f::class.java, e)
          }
        }
      }
      // Branch 8 passes the pair's Int and w, plus c, to h on the j held by helper.second.
      8 -> {
        val helper = b as ListingTypeHelper
        val pair = d as Pair<*, *>
        ((helper.second as f1).j as com.google.android.exoplayer2.analytics.f)
          .h(pair.first as Int, pair.second as com.google.android.exoplayer2.source.w, c)
      }
      9 -> {
        val session = b as com.google.android.exoplayer2.drm.i
        (d as com.google.android.exoplayer2.drm.j).h(session.a, session.b, c)
      }
      10 -> {
        val listeners = b as CopyOnWriteArraySet<com.google.android.exoplayer2.util.k>
        val event = d as com.google.android.exoplayer2.util.i
        listeners.forEach {
          if (!it.d)
          {
            if (c != -1) { it.b.a(c) }
            it.c = true
            event.invoke(it.a)
          }
        }
      }
      // Branches 11 to 15 forward b, d and c to static helpers, each with its own argument order.
      11 -> e2.a(b as e2, d as xi, c)
      12 -> va.a(b as xi, d as va, c)
      13 -> InterstitialAdDelegate.n(b as InterstitialAdDelegate, d as Activity, c)
      14 -> SdkProperties.d(b as InitializationListener, c, d as String)
      15 -> com.vungle.ads.internal.util.i.a(b as com.vungle.ads.internal.util.j, d as Bitmap, c)
      else -> {
        val listeners = b as CopyOnWriteArraySet<io.bidmachine.media3.common.util.k>
        val event = d as io.bidmachine.media3.common.util.i
        listeners.forEach {
          if (!it.d)
          {
            if (c != -1) { it.b.a(c) }
            it.c = true
            event.invoke(it.a)
          }
        }
      }
    }
  }
}
