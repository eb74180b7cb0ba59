// Stand-in for the minified name com.airbnb.lottie.network.c: a class R8 merged from several
// classes that each keep one value (a_3). Made with the application it is the app-unlock state the
// application keeps as networkClient: E() tells whether the app was bought in-app, as the
// did-buy-inapp preference (written by the billing callbacks) says. Made with a kind (16) it is the
// MP4 WebVTT subtitle parser the subtitle parser factory makes. Made with the app open manager, S
// hands it its ad's load result (the manager takes it as a Consumer).
package com.airbnb.lottie.network

import android.content.Context
import com.tordato.radios.egypt.R

class c(@JvmField val a_3: Any?) : androidx.media3.extractor.text.l {

    /** The application this state was made with. */
    val application: Context
        get() = a_3 as Context

    /** Whether the app was bought in-app. */
    fun E(): Boolean = _COROUTINE.a.m(application, R.string.pref_key_other_did_buy_inapp, false)

    /** Hands a load result to what this was made with (the app open manager). */
    @Suppress("UNCHECKED_CAST")
    fun S(result: Any?) {
        (a_3 as java.util.function.Consumer<Any?>).accept(result)
    }
}
