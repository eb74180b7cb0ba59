/*
 * Shows a native ad inside a frame layout: each load first fills the frame with a randomly picked
 * in-house promotion, then asks the ad manager's native wrapper for a network ad and swaps it in
 * on success. When no wrapper exists yet, the load waits for one consent-flags callback from the
 * application's consent manager and makes the request then. The Rx subscription is held in a
 * composite disposable that every new load and onDestroy clear, and the consent listener is
 * dropped on destroy and on detach. isLoading and didLoadSuccessfully record the outcome, so
 * canReload allows a new load only when none is running and none has succeeded.
 */
package com.garlano.ituner.ad.natives

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.garlano.coreprovider.ads.natives.NativeAdRequest
import com.garlano.coreprovider.ads.natives.NativeWrapper
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater
import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.ad.AdManager
import com.garlano.itunerlib.R
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import timber.log.Timber

class AdvancedNativeAd : FrameLayout {

    /**
     * Random id masked with Long.MAX_VALUE so it is never negative; it is the only input to
     * hashCode.
     */
    private val adId = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
    private var isLoading = false
    private var didLoadSuccessfully = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * Layout used for both the in-house placeholder and the network ad; setLayoutResource must run
     * before startLoading, because each inflater reads this field when it is built.
     */
    private var layoutResource: Int = R.layout.native_ad
    /**
     * Non-null only while a load is waiting for consent, so removeCmpListener knows what to
     * unregister.
     */
    private var cmpListener: ConsentFlagsListener? = null
    private var loadListener: Listener? = null

    /** Told when a native ad has loaded (the legacy screens report their ad views through it). */
    interface Listener {
        fun onAdLoaded()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Detaching stops the wait for consent, but a request already started keeps its subscription
     * until onDestroy or the next load.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCmpListener()
    }

    //region Lifecycle
    fun onDestroy() {
        compositeDisposable.clear()
        removeCmpListener()
    }
    //endregion

    fun startLoading(listener: Listener) {
        // The listener is kept, so later calls to startLoading() without arguments still report to
        // it.
        loadListener = listener
        startLoading()
    }

    fun startLoading() {
        if (context == null) {
            Timber.e("context and parent view must not be null!")
            return
        }

        // Disposes any earlier request so its callbacks cannot replace the views of this load.
        compositeDisposable.clear()

        removeAllViews()

        // First fill the ad container with one of our cross-promo ads
        populateWithRandomInHouse()

        isLoading = true

        // With no wrapper yet, the request is put off until the consent manager reports flags.
        val nativeWrapper = AdManager.nativeWrapper
        if (nativeWrapper == null) {
            waitForConsent()
        } else {
            makeAdRequest(nativeWrapper)
        }
    }

    private fun waitForConsent() {
        // Drops any earlier listener so each view has at most one registered.
        removeCmpListener()
        cmpListener = object : ConsentFlagsListener {
            override fun onConsentFlagsChanged(
                googleDmaFlag: Boolean,
                gpp_applicable_sections_gdpr: Boolean,
                iab_global_privacy_applicable_us_privacy: Boolean
            ) {
                // The consent manager drops a listener once it has told it, so this is a one-shot
                // wait: a later consent change cannot start a second request for the same load.
                cmpListener = null
                val nativeWrapper = AdManager.nativeWrapper
                if (nativeWrapper != null) {
                    makeAdRequest(nativeWrapper)
                }
            }
        }

        // The !! holds because cmpListener was assigned just above on this thread.
        ObfuscatedApplicationBase.instance.consentManager.registerListener(cmpListener!!)
    }

    private fun removeCmpListener() {
        val listener = cmpListener ?: return
        cmpListener = null
        val consentManager = ObfuscatedApplicationBase.instance.consentManager
        // The field is cleared first, so a second call returns early; removal goes straight to the
        // manager's pendingListeners under its lock.
        synchronized(consentManager.lock) { consentManager.pendingListeners.remove(listener) }
    }

    private fun makeAdRequest(nativeWrapper: NativeWrapper) {
        // ofType passes only LoadSuccess items and drops other request states. Loading runs on the
        // io scheduler, and callbacks run on the main thread because they change views.
        compositeDisposable.add(
            nativeWrapper
                .loadAd(
                    context = context,
                    flagNonPersonalized = ObfuscatedApplicationBase.instance.consentManager.storedConsent,
                    viewInflater = createNativeViewInflater()
                )
                .ofType(NativeAdRequest.LoadSuccess::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    onAdLoaded(),
                    onAdWaterfallException(),
                    onAdWaterfallNoFill()
                )
        )
    }

    //region Ad Callbacks
    private fun adNotLoaded() {
        // The in-house placeholder stays on screen; only the loading overlay is hidden.
        hideLoadingOverlay()

        isLoading = false
        // Both flags are false here, so canReload returns true after an error or no fill.
        didLoadSuccessfully = false
    }

    private fun onAdLoaded(): Consumer<NativeAdRequest.LoadSuccess> =
        object : Consumer<NativeAdRequest.LoadSuccess> {
            override fun accept(loadSuccess: NativeAdRequest.LoadSuccess) {
                Timber.d("Native ad SUCCESS")

                isLoading = false
                didLoadSuccessfully = true

                // Clears the in-house placeholder before adding the network ad's root view, which
                // fills the frame.
                removeAllViews()

                addView(
                    loadSuccess.nativeRootView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )

                hideLoadingOverlay()
                loadListener?.onAdLoaded()
            }
        }

    /**
     * Completion handler of the request stream, logged as no fill and handled like a failed load.
     */
    private fun onAdWaterfallNoFill(): Action = Action {
        Timber.d("Native ad NO FILL")
        adNotLoaded()
    }

    private fun onAdWaterfallException(): Consumer<Throwable> = Consumer { failed ->
        Timber.e(failed, "Native ad waterfall exception: $failed")
        adNotLoaded()
    }
    //endregion

    //region Ad Setup
    fun setLayoutResource(layout: Int) {
        layoutResource = layout
    }

    /**
     * For example, during a load isLoading is true and this returns false; after an error both
     * flags are false and it returns true; after a success it stays false.
     */
    fun canReload() = !isLoading && !didLoadSuccessfully

    private fun populateWithRandomInHouse() {
        // Inflated without attaching, then added below once the frame has been cleared.
        val nativeView = createNativeViewInflater().inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        // Picks one of the fixed promotions at random.
        val inHouseToShow = InHouseNative.random()

        nativeView.headlineView?.text = inHouseToShow.name

        nativeView.callToActionView?.let { cta ->
            if (cta is Button) {
                cta.text = "INSTALL"
            }
            // The call-to-action is made non-clickable so taps go to the root's click listener,
            // which opens the store page.
            cta.isClickable = false
        }

        nativeView.iconView?.let { iconView ->
            iconView.setImageResource(0)
            // The icon was cleared to 0 just above, so an old image is not shown while Picasso
            // loads the drawable resource.
            Picasso.get()
                .load(inHouseToShow.iconRes)
                .into(iconView)
        }

        removeAllViews()
        addView(nativeView.root)

        nativeView.root.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(inHouseToShow.url)
                // Any failure to start the activity, such as no app handling the link, is
                // swallowed by the catch below.
                context.startActivity(i)
            } catch (e: Throwable) {
                // Failing to open the store page is ignored
            }
        }
    }

    /**
     * Built fresh on each call so it uses the current layoutResource; the same view ids serve both
     * the placeholder and the network ad.
     */
    private fun createNativeViewInflater(): NativeAdViewInflater = NativeAdViewInflater(
        layoutResource,
        R.id.ad_icon_container,
        R.id.appinstall_app_icon,
        R.id.ad_media_view_container,
        R.id.appinstall_headline,
        R.id.appinstall_call_to_action,
        R.id.appinstall_price
    )
    //endregion

    override fun hashCode(): Int {
        // Hash taken from the per-instance random id.
        return adId.hashCode()
    }

    private fun hideLoadingOverlay() {
        // Looks the overlay up among the current children; if the shown layout has none, nothing
        // happens.
        findViewById<View>(R.id.loading_overlay)?.visibility = GONE
    }

    /**
     * One in-house promotion; description is not read in this class.
     */
    class InHouseNative(val name: String, val description: String, val url: String, @DrawableRes val iconRes: Int) {
        companion object {
            private val IN_HOUSE_ADS = arrayOf(
                InHouseNative(
                    name = "Solitaire",
                    description = "Challenging and addictive card game.",
                    url = "https://play.google.com/store/apps/details?id=solitaire.card.game.free",
                    iconRes = R.drawable.in_house_solitaire
                ),
                InHouseNative(
                    name = "Word Search",
                    description = "Can you find the missing words?",
                    url = "https://play.google.com/store/apps/details?id=word.find",
                    iconRes = R.drawable.in_house_word
                ),
                InHouseNative(
                    name = "myTuner Radio Free",
                    description = "More than 180 countries and 30 000 radio stations available in this app",
                    url = "https://play.google.com/store/apps/details?id=com.garlano.itunerfree",
                    iconRes = R.drawable.mytuner
                )
            )
            /**
             * Uses Kotlin's Array.random with the default Random, so each entry is equally likely.
             */
            fun random(): AdvancedNativeAd.InHouseNative = IN_HOUSE_ADS.random()
        }
    }
}
