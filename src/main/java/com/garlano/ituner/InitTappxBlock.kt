/*
 * Suspend function object that forwards each invoke to application.initTappx().
 */
package com.garlano.ituner

internal class InitTappxBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initTappx()
    }
}
