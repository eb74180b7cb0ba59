/*
 * Wraps application.initUnityAds() so callers can invoke it as a suspend function.
 */
package com.garlano.ituner

internal class InitUnityAdsBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initUnityAds()
    }
}
