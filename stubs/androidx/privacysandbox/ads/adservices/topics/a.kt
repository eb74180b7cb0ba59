// Stand-in for the minified name androidx.privacysandbox.ads.adservices.topics.a: a topics request
// (the SDK name asking, whether the call is recorded for later topics).
package androidx.privacysandbox.ads.adservices.topics

class a(@JvmField val a: String, @JvmField val b: Boolean)
