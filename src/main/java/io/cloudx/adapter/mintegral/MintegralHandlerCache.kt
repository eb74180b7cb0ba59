package io.cloudx.adapter.mintegral

import android.content.Context

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.out.MBBidRewardVideoHandler

import java.util.concurrent.ConcurrentHashMap

/**
 * Cache for Mintegral ad handlers, keyed by ad unit ID.
 */
object MintegralHandlerCache {
    /**
     * Keyed by unit ID only, so a later call with a different placement ID for the same unit gets
     * the handler built with the first placement ID.
     */
    private val interstitialHandlers = ConcurrentHashMap<String, MBBidNewInterstitialHandler>()
    private val rewardedHandlers = ConcurrentHashMap<String, MBBidRewardVideoHandler>()
    
    // Lock objects for thread-safe handler creation
    private val interstitialLock = Any()
    private val rewardedLock = Any()

    /**
     * Get or create an interstitial handler for the given placement and ad unit ID.
     * Creates a new handler if one doesn't exist for the ad unit ID.
     */
    fun getOrCreateInterstitialHandler(
        context: Context,
        placementId: String,
        unitId: String
    ): MBBidNewInterstitialHandler {
        // The lookup and insert run under one lock so that two concurrent callers never build two
        // handlers for the same unit ID.
        synchronized(interstitialLock) {
            return interstitialHandlers[unitId] ?: run {
                // The application context is used because the handler is kept here after the
                // adapter or activity that asked for it is gone.
                MBBidNewInterstitialHandler(context.applicationContext, placementId, unitId).also {
                    interstitialHandlers[unitId] = it
                }
            }
        }
    }

    /**
     * Get or create a rewarded video handler for the given placement and ad unit ID.
     * Creates a new handler if one doesn't exist for the ad unit ID.
     */
    fun getOrCreateRewardedHandler(
        context: Context,
        placementId: String,
        unitId: String
    ): MBBidRewardVideoHandler {
        // This uses a separate lock from interstitials, so creating one kind of handler never
        // waits on the other.
        synchronized(rewardedLock) {
            return rewardedHandlers[unitId] ?: run {
                MBBidRewardVideoHandler(context.applicationContext, placementId, unitId).also {
                    rewardedHandlers[unitId] = it
                }
            }
        }
    }
}
