// Stand-in for Smaato's InterstitialAdDelegate (not served; no ads are served here): n is told the
// activity an interstitial shows in; there is no ad, so the activity is finished.
package com.smaato.sdk.interstitial.view

import android.app.Activity

open class InterstitialAdDelegate {
    companion object {
        @JvmStatic
        fun n(delegate: InterstitialAdDelegate, activity: Activity, code: Int) {
            activity.finish()
        }
    }
}
