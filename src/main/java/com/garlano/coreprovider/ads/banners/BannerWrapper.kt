/*
 * Runs a banner-ad waterfall for one screen. onStart stores the activity and container and calls
 * load, which copies the factory's network order and has loadNextBanner create and load the banner
 * at networksIndex. Results come back through the BannerListener callbacks: onLoadSuccess puts the
 * view into the container, while onLoadError moves to the next network or, after the last one,
 * counts a failed pass and schedules a delayed restart. Two Handlers carry the timers, and
 * cancelTimers clears both. onStop and onDestroy clear isRunning, which the load and show paths
 * check before acting.
 */
package com.garlano.coreprovider.ads.banners

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.garlano.coreprovider.ads.banners.factory.BannerFactory
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.consent.AdsConsent
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * This wrapper provides all the logic to work around banners
 */
class BannerWrapper(
    private val waterfallName: String,
    private val factory: BannerFactory,
    private val dynamicParameters: BannerDynamicParameters,
    private val adsConsent: AdsConsent,
    private val paidEventListener: AdsPaidEventListener
) : BannerListener {

    companion object {
        /**
         * Number of complete failed passes through the network list after which retries stop; load
         * then ignores requests until five minutes after the last load attempt.
         */
        private const val MAX_LOAD_ATTEMPTS = 3
        private const val DEFAULT_REFRESH_TIME_SECONDS = 20
        const val DEFAULT_RESTART_TIME_SECONDS = 120
    }

    private var activity: Activity? = null
    private var bannerContainer: ViewGroup? = null
    private var banner: BannerBase? = null
    /**
     * Posts to the looper of the thread that constructs the wrapper, whereas loadBannerHandler
     * always posts to the main looper.
     */
    private val resetWaterfallHandler = Handler(Looper.myLooper())
    private val loadBannerHandler = Handler(Looper.getMainLooper())

    private var networksLoadingOrder = mutableListOf<String>()
    /**
     * Position in networksLoadingOrder of the network being tried; reset to 0 whenever a pass
     * starts over.
     */
    private var networksIndex = 0
    /**
     * Counts failed full passes, not single network failures; onLoadSuccess resets it.
     */
    private var loadAttempts: Int = 0
    /**
     * Start time of the most recent network load, used by the five-minute cooldown in load.
     */
    private var loadingTimestamp: Long = 0
    private var isRunning: Boolean = false

    private fun cancelTimers() {
        loadBannerHandler.removeCallbacksAndMessages(null)
        resetWaterfallHandler.removeCallbacksAndMessages(null)
    }

    private fun destroyBanner() {
        banner?.destroy()
        banner = null
    }

    private fun load() {
        cancelTimers()

        val activity = activity
        val bannerContainer = bannerContainer
        if (activity == null || bannerContainer == null || !isRunning) {
            return
        }

        // Example: after three failed passes, a call made two minutes after the last load attempt
        // returns here; a call made six minutes after it clears the counter and continues.
        if (loadAttempts >= MAX_LOAD_ATTEMPTS) {
            val time = System.currentTimeMillis()
            val timeDiff = time - loadingTimestamp
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff)
            if (minutes < 5) {
                Timber.d("Ignoring banner request (exceeded max attempts = $MAX_LOAD_ATTEMPTS)")
                return
            } else {
                loadAttempts = 0
            }
        }

        destroyBanner()
        // The order is copied again on every call, including each step from onLoadError, so
        // networksIndex indexes the factory's current list.
        networksLoadingOrder.clear()
        networksLoadingOrder.addAll(factory.currentNetworksOrder)
        loadNextBanner()
        scheduleWaterfallReset()
    }

    @Synchronized
    private fun loadNextBanner() {
        val activity = activity
        val bannerContainer = bannerContainer
        if (activity == null || networksLoadingOrder.isEmpty() || bannerContainer == null || !isRunning) {
            cancelTimers()
            networksIndex = 0
            return
        }

        destroyBanner()

        try {
            val nextBanner = factory.createBanner(networksLoadingOrder[networksIndex])
            banner = nextBanner
            try {
                loadingTimestamp = System.currentTimeMillis()
                nextBanner.load(activity, adsConsent.flagNonPersonalizedAds(), this, paidEventListener)
            } catch (ex: Exception) {
                Timber.e(ex, "Banner load exception")
                onLoadError()
            }
        } catch (ex: IllegalArgumentException) {
            onLoadError()
        }
    }

    private fun restartWaterfallWithDelay() {
        // Once the cap is reached no retry is posted, and onLoadError has already cancelled the
        // reset timer, so loading resumes only on another call to load, such as from onStart.
        if (loadAttempts >= MAX_LOAD_ATTEMPTS)
            return

        loadBannerHandler.removeCallbacksAndMessages(null)
        loadBannerHandler.postDelayed({
            networksIndex = 0
            load()
        }, 20 * 1000L) //20 secs
    }
    

    private fun scheduleWaterfallReset() {
        resetWaterfallHandler.removeCallbacksAndMessages(null)
        resetWaterfallHandler.postDelayed(object : Runnable {
            override fun run() {
                Timber.w("BannerWrapper reset!")
                networksIndex = 0
                load()
                // Reposts itself, so the reset repeats every restartTimeMillis until the timers
                // are cancelled.
                resetWaterfallHandler.postDelayed(
                    this, dynamicParameters.restartTimeMillis
                )
            }
        }, dynamicParameters.restartTimeMillis)
    }

    private fun show() {
        val activity = activity
        val bannerContainer = bannerContainer
        if (activity == null || networksLoadingOrder.isEmpty() || bannerContainer == null || !isRunning) {
            cancelTimers()
            networksIndex = 0
            return
        }
        val adWrapper = banner ?: return
        val bannerView = adWrapper.banner
        if (bannerView != null) {
            Timber.d("showing ${adWrapper.nickname} banner")
            // Detaches the view from any earlier parent first, because addView throws for a view
            // that already has one.
            val viewParent = bannerView.parent as? ViewGroup
            viewParent?.removeView(bannerView)

            val uiThreadHandler = Handler(Looper.getMainLooper())
            uiThreadHandler.post {
                this@BannerWrapper.bannerContainer?.apply {
                    removeAllViews()
                    val baseParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    addView(bannerView, baseParams)
                    visibility = View.VISIBLE
                }
            }
        } else {
            // A success callback that yields no view is handled as a failure of that network.
            onLoadError()
        }
    }

    @Synchronized
    fun onCreate() {
        // Only clears the running flag; loading begins in onStart.
        isRunning = false
    }

    @Synchronized
    fun onDestroy() {
        // Unlike onStop, this also drops the activity and container and hides the container, so a
        // later onStart must supply them again.
        isRunning = false
        cancelTimers()
        destroyBanner()
        networksIndex = 0
        loadAttempts = 0
        bannerContainer?.removeAllViews()
        bannerContainer?.visibility = View.GONE
        bannerContainer = null
        activity = null
    }

    override fun onLoadError() {
        val failedNetwork = networksLoadingOrder.getOrElse(networksIndex) { "INVALID" }
        Timber.e("Error when showing $failedNetwork banner.")

        // Example with three networks: a failure at index 0 moves to 1 and reloads, while a
        // failure at index 2 wraps to 0, which ends the pass.
        networksIndex = (networksIndex + 1) % networksLoadingOrder.size
        if (networksIndex != 0) {
            load()
        } else {
            loadAttempts++
            cancelTimers()
            bannerContainer?.visibility = View.GONE
            restartWaterfallWithDelay()
        }
    }

    override fun onLoadSuccess() {
        loadAttempts = 0
        show()
        if (banner?.banner != null) {
            // Banner shown, the next waterfall starts from the first network
            networksIndex = 0
        }
    }

    @Synchronized
    fun onStart(activity: Activity, container: ViewGroup) {
        this.activity = activity
        this.bannerContainer = container
        this.isRunning = true
        // Each start begins the waterfall from the first network.
        this.networksIndex = 0
        load()
    }

    @Synchronized
    fun onStop() {
        // Keeps the activity and container, but with isRunning false any pending load or show
        // returns early.
        isRunning = false
        cancelTimers()
        networksIndex = 0
        destroyBanner()
    }
}
