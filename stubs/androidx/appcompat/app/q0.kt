// Stand-in for the minified name androidx.appcompat.app.q0: the request hook that
// DeviceReportLambda hands to the API client's call (w.J) with the report's tag and a flag. It keeps
// what it is built with; a GET, the call DeviceReportLambda makes, does not use it.
package androidx.appcompat.app

class q0(@JvmField val a: Any?, @JvmField val b: Boolean)
