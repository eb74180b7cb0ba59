/*
 * Suspend callable that just delegates to application.initAppLovin() when invoked.
 */
package com.garlano.ituner

internal class InitAppLovinBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initAppLovin()
    }
}
