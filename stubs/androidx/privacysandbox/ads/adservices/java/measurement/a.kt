// Stand-in for the minified name androidx.privacysandbox.ads.adservices.java.measurement.a: the
// futures form of the measurement manager, a_3 the manager it hands calls to.
package androidx.privacysandbox.ads.adservices.java.measurement

class a(@JvmField val a_3: androidx.privacysandbox.ads.adservices.measurement.e)
