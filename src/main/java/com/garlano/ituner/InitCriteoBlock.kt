/*
 * Invoking this suspend block runs application.initCriteo(), with nothing else added.
 */
package com.garlano.ituner

internal class InitCriteoBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initCriteo()
    }
}
