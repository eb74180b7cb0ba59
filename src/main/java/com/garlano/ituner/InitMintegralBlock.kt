/*
 * Suspend callable delegating straight to application.initMintegral() on each invoke.
 */
package com.garlano.ituner

internal class InitMintegralBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initMintegral()
    }
}
