/*
 * Suspend callable whose invoke simply delegates to application.initVungle().
 */
package com.garlano.ituner

internal class InitVungleBlock(private val application: MyApplication) {
    suspend operator fun invoke() {
        application.initVungle()
    }
}
