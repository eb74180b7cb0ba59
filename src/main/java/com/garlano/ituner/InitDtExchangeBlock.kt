/*
 * Suspend function object whose invoke only forwards to application.initDtExchange().
 */
package com.garlano.ituner

internal class InitDtExchangeBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initDtExchange()
    }
}
