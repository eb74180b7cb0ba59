/*
 * Wraps application.initIronSource() as a suspend block callable like a function.
 */
package com.garlano.ituner

internal class InitIronSourceBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initIronSource()
    }
}
