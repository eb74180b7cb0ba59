// Stand-in for the minified name androidx.privacysandbox.ads.adservices.java.topics.a: the futures
// form of the topics manager, a_3 the manager it hands calls to.
package androidx.privacysandbox.ads.adservices.java.topics

class a(@JvmField val a_3: androidx.privacysandbox.ads.adservices.topics.e)
