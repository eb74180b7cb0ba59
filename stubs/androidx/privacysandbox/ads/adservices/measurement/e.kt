// Stand-in for the minified name androidx.privacysandbox.ads.adservices.measurement.e: the
// Privacy Sandbox measurement manager (ad services are not served and this host has none):
// c(trigger, continuation) registers an attribution trigger; with no ad services there is nothing
// to register it with, so it completes without effect.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri
import kotlin.coroutines.Continuation

open class e {
    fun c(trigger: Uri, continuation: Continuation<*>): Any? = Unit
}
