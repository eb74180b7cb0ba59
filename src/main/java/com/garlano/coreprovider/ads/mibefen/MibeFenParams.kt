/*
 * Holds the MibeFen settings; DEFAULT mutes sound, turns off banner and MREC checks, and sets the
 * interstitial limit to 15 seconds.
 */
package com.garlano.coreprovider.ads.mibefen

data class MibeFenParams(
    val muteSound: Boolean,
    val checkBanners: Boolean,
    val checkMrecBanners: Boolean,
    val interstitialSecondsLimit: Int?
) {
    companion object {
        val DEFAULT = MibeFenParams(
            muteSound = true,
            checkBanners = false,
            checkMrecBanners = false,
            interstitialSecondsLimit = 15
        )
    }
}
