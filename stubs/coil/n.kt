// Stand-in for the minified name coil.n:
// Coil's image loader, not served: h_3 its interceptors, the chain (coil.intercept.k) a request
// runs through (foundation.gestures.m case 3).
package coil

open class n(@JvmField val h_3: List<Any?>)
