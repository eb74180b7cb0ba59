// Stand-in for the minified name androidx.privacysandbox.ads.adservices.topics.e: the Privacy
// Sandbox topics manager (ad services are not served and this host has none): a(request,
// continuation) answers the topics the device assigned to the caller, none here.
package androidx.privacysandbox.ads.adservices.topics

import kotlin.coroutines.Continuation

open class e {
    fun a(request: a, continuation: Continuation<*>): Any? = emptyList<Any?>()
}
