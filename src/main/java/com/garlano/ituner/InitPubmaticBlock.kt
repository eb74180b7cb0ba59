/*
 * Invoking this suspend block only runs application.initPubmatic() and returns.
 */
package com.garlano.ituner

internal class InitPubmaticBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initPubmatic()
    }
}
