/*
 * Holds the GDPR flag and TC string fixed at construction, passing both to initInMobi when
 * invoked.
 */
package com.garlano.ituner

internal class InitInMobiBlock(
    private val application: MyApplication,
    private val insideGdpr: Boolean,
    private val tcString: String,
) {
    suspend operator fun invoke() {
        application.initInMobi(insideGdpr, tcString)
    }
}
