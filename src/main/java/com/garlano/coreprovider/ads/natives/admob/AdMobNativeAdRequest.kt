/*
 * Loads one AdMob native ad and returns it as a Maybe that emits a populated NativeAdView. On
 * subscription, load configures an AdLoader with AdChoices in the top right, an optional
 * non-personalized extra and the AppLovin audio setting, then starts the load. A loaded ad can
 * first pass a MibeFen block check on an IO coroutine. It is then posted to the main looper, where
 * the host inflater lays out views inside a NativeAdView, the views are registered with the ad and
 * filled from its assets. Failures and blocks complete the emitter empty, and paid events are
 * forwarded to the listener tagged as native.
 */
package com.garlano.coreprovider.ads.natives.admob

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.natives.NativeAdRequest
import com.garlano.coreprovider.ads.natives.data.NativeAdViewBindings
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater
import com.garlano.coreprovider.ads.networks.applovin.AppLovinInitializer
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdOptions.ADCHOICES_TOP_RIGHT
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.toDomain
import com.squareup.picasso.Picasso

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.disposables.Disposables

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.MibeFen

import timber.log.Timber

/**
 * Loads one AdMob native ad as a Maybe: success carries the populated NativeAdView; a load failure
 * or an MibeFen block completes empty, never with an error.
 */
public class AdMobNativeAdRequest(private val configuration: SimpleAdsConfiguration, private val enableMibeFen: Boolean) : NativeAdRequest() {

    /**
     * Maybe.create runs loadAd again for every subscription, so each subscriber gets its own
     * AdLoader and its own ad; a null flagNonPersonalized is handled the same as false.
     */
    override fun load(context: Context, flagNonPersonalized: Boolean?, viewInflater: NativeAdViewInflater, paidEventListener: AdsPaidEventListener): Maybe<LoadAdResult> {
        return Maybe.create { emitter: MaybeEmitter<LoadAdResult> ->
            loadAd(
                this,
                context,
                viewInflater,
                paidEventListener,
                flagNonPersonalized,
                emitter
            )
        }
    }

    private fun loadAd(
        adMobNativeAdRequest: AdMobNativeAdRequest,
        context: Context,
        viewInflater: NativeAdViewInflater,
        paidEventListener: AdsPaidEventListener,
        npa: Boolean?,
        emitter: MaybeEmitter<LoadAdResult>
    ) {
        // AdChoices is the only native option that is set; everything else keeps the SDK defaults.
        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(ADCHOICES_TOP_RIGHT)
            .build()

        // The loaded-ad listener and the failure listener report to the same emitter, so whichever
        // callback arrives first decides whether the Maybe succeeds or completes empty.
        val adLoader = AdLoader.Builder(context, adMobNativeAdRequest.configuration.adUnitId)
            .forNativeAd(adMobNativeAdRequest.createAdLoadedWithMibeFen(context, emitter, viewInflater, paidEventListener))
            .withNativeAdOptions(adOptions)
            .withAdListener(adMobNativeAdRequest.createAdListener(emitter))
            .build()

        val req = AdRequest.Builder()
        // Only an explicit true adds the "npa" extra; null and false both send an ordinary
        // request.
        if (npa == true) {
            val extras = Bundle()
            extras.putString("npa", "1")
            req.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        // The builder is handed to AppLovinInitializer before build(), so anything it adds becomes
        // part of the request that loadAd sends.
        AppLovinInitializer.muteAudio(req)
        adLoader.loadAd(req.build())
    }

    private fun createAdListener(emitter: MaybeEmitter<LoadAdResult>): AdListener {
        return object : AdListener() {
            /**
             * A failed load completes the Maybe empty instead of signalling an error, and the
             * isDisposed check avoids signalling a subscriber that has already gone.
             */
            override fun onAdFailedToLoad(error: LoadAdError) {
                Timber.d("onAdFailedToLoad native: ${error.code}")
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    private fun createAdLoadedListener(context: Context, emitter: MaybeEmitter<LoadAdResult>, viewInflater: NativeAdViewInflater, paidEventListener: AdsPaidEventListener): OnNativeAdLoadedListener {
        // The paid-event listener is attached as soon as the ad arrives, before it is published,
        // so revenue reported at any later point still reaches the listener.
        return OnNativeAdLoadedListener { ad ->
            ad.setOnPaidEventListener { adValue -> notifyPaidEvent(paidEventListener, adValue) }
            // Inflating and binding views must happen on the main thread, and the loaded callback
            // may arrive elsewhere (after MibeFen it runs on an IO thread), so publishing is
            // posted to the main looper.
            Handler(Looper.getMainLooper()).post { publishNativeAd(emitter, context, viewInflater, this, ad) }
        }
    }

    private fun publishNativeAd(emitter: MaybeEmitter<LoadAdResult>, context: Context, inflater: NativeAdViewInflater, request: AdMobNativeAdRequest, ad: NativeAd) {
        // If the subscriber disposed while the post was queued, nobody will show the ad, so it is
        // destroyed and no views are built.
        if (emitter.isDisposed) {
            ad.destroy()
            return
        }
        val adView = NativeAdView(context)
        // Passing attachToRoot as true puts the host layout inside adView and returns bindings to
        // the views that layout contains.
        val bindings = inflater.inflate(LayoutInflater.from(context), adView, true)
        request.bindViewsToAdMob(context, adView, bindings)
        // The asset views are registered in bindViewsToAdMob before nativeAd is assigned, because
        // AdMob expects its asset views to be set before the ad is attached; the data is filled in
        // afterwards.
        adView.nativeAd = ad
        request.bindData(bindings, ad)
        emitter.onSuccess(LoadSuccess(adView))
    }

    private fun bindViewsToAdMob(context: Context, adMobView: NativeAdView, viewBindings: NativeAdViewBindings) {
        val mediaViewContainer = viewBindings.mediaViewContainer

        // A MediaView is created only when the layout supplies a container, and it fills that
        // container; without a container, adMobView.mediaView stays null.
        val mediaView = if(mediaViewContainer != null) {
            val mediaView = MediaView(context)
            mediaViewContainer.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mediaView
        } else null

        // Registering the views lets AdMob track them as ad assets; any binding that is null
        // leaves that asset unregistered.
        adMobView.iconView = viewBindings.iconView
        adMobView.mediaView = mediaView
        adMobView.headlineView = viewBindings.headlineView
        adMobView.callToActionView = viewBindings.callToActionView
        adMobView.priceView = viewBindings.priceView
    }

    private fun bindData(viewBindings: NativeAdViewBindings, nativeAd: NativeAd) {
        val iconFrame = viewBindings.iconFrame
        val iconView = viewBindings.iconView
        val mediaViewFrame = viewBindings.mediaViewContainer
        val titleView = viewBindings.headlineView
        val callToActionView = viewBindings.callToActionView
        val priceView = viewBindings.priceView

        val adHasIcon = hasIcon(nativeAd)
        iconFrame?.visibility = if (adHasIcon) View.VISIBLE else View.GONE

        if (iconView != null) {
            // Any previous image is cleared first so a reused view never shows an old icon. A
            // drawable that is already loaded is then preferred over fetching the uri with
            // Picasso.
            iconView.setImageResource(0)

            val icon = nativeAd.icon
            if(icon == null) {
                iconView.visibility = View.GONE
            } else if(icon.drawable != null) {
                iconView.setImageDrawable(icon.drawable)
                iconView.visibility = View.VISIBLE
            } else if(icon.uri != null) {
                Picasso.get().load(icon.uri).into(iconView)
                iconView.visibility = View.VISIBLE
            }
        }

        // The MediaView draws its content from the attached ad, so this method only decides
        // whether its frame is shown.
        val mediaViewNeeded = needsMediaView(nativeAd)

        mediaViewFrame?.visibility = if (mediaViewNeeded) View.VISIBLE else View.GONE
        titleView?.text = nativeAd.headline

        // Call-to-action text is set only when the bound view is a Button; other view types are
        // registered as the call to action but get no text.
        if (callToActionView is Button) {
            callToActionView.text = nativeAd.callToAction
        }

        if (priceView != null) {
            priceView.text = nativeAd.price
            // A null or empty price hides the view; a non-empty price keeps whatever visibility
            // the layout gave it.
            if (TextUtils.isEmpty(nativeAd.price)) {
                priceView.visibility = View.GONE
            }
        }
    }

    private fun notifyPaidEvent(listener: AdsPaidEventListener, value: AdValue) {
        listener.onPaidEvent(PaidAdType.NATIVE, value.toDomain())
    }

    /**
     * This listener checks if the native ad should be blocked by MibeFen.
     * If the ad should not be blocked (or MibeFen is disabled), it just calls the normal [createAdLoadedListener].
     * If the ad should be blocked, it completes the emitter without an ad.
     */
    private fun createAdLoadedWithMibeFen(
        context: Context,
        emitter: MaybeEmitter<LoadAdResult>,
        viewInflater: NativeAdViewInflater,
        paidEventListener: AdsPaidEventListener,
    ): OnNativeAdLoadedListener {
        // The inner listener is built again for each loaded ad, so it always holds this request's
        // emitter, inflater and paid listener.
        return OnNativeAdLoadedListener { ad ->
            val nativeAdLoadedListener =
                createAdLoadedListener(context, emitter, viewInflater, paidEventListener)

            if (enableMibeFen) {
                // Verification runs on the IO dispatcher because the MibeFen check is called
                // synchronously inside the coroutine.
                val job = GlobalScope.launch(Dispatchers.IO) {
                    // This stops the work straight away if the emitter was disposed before the
                    // coroutine got a thread.
                    ensureActive()
                    Timber.d("Verifying native ad with MibeFen...")
                    val verifyAdResult = MibeFen.shouldBlockNativeAd(
                        AdSdk.ADMOB,
                        ad,
                        configuration.adUnitId
                    )
                    // The second check lets a cancellation that happened during the synchronous
                    // verification stop the coroutine before it either completes or publishes.
                    coroutineContext.ensureActive()

                    val name = configuration.nickname
                    val state = verifyAdResult.adStateResult
                    val blockReasons = verifyAdResult.blockReasons
                    Timber.d("Verification result for $name, MibeFen STATE => $state   blockReasons=$blockReasons")

                    // Do not publish any ad that gets blocked by MibeFen -> just call `emitter.onComplete`
                    if (state == AdStateResult.BLOCKED) {
                        Timber.d("Native ad blocked by MibeFen")
                        // A blocked ad will never be displayed, so it is destroyed to release it.
                        ad.destroy()
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    } else {
                        // This call runs on the IO thread; the listener it calls posts the view
                        // work to the main looper.
                        nativeAdLoadedListener.onNativeAdLoaded(ad)
                    }
                }

                // Linking this disposable to the emitter means that disposing the Maybe cancels a
                // verification that is still running.
                emitter.setDisposable(Disposables.fromRunnable {
                    if(job.isActive) {
                        Timber.d("Native ad verification by MibeFen was cancelled")
                    }
                    // runCatching ensures that any exception thrown by cancel never escapes from
                    // the disposal of the emitter.
                    runCatching {
                        job.cancel("Native ad verification cancelled by parent rxJava Emitter")
                    }.onFailure {
                    }
                })
            } else {
                // With MibeFen disabled the ad goes straight to the normal loaded listener, with
                // no extra threading.
                nativeAdLoadedListener.onNativeAdLoaded(ad)
            }
        }
    }
}

/** An icon can be shown when the ad offers one (loaded, or by address). */
private fun hasIcon(nativeAd: NativeAd): Boolean = nativeAd.icon != null

/** The media frame is needed only when the ad has media content (a video or main image). */
private fun needsMediaView(nativeAd: NativeAd): Boolean = nativeAd.mediaContent != null
