/*
 * Wraps application.initAmazonAps() so it can be called as a suspend function object.
 */
package com.garlano.ituner

internal class InitAmazonApsBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initAmazonAps()
    }
}
