// Minified name androidx.media.e: a media browser service's pending result
// (MediaBrowserServiceCompat.Result) as the app's R8 named it: e sends the result, d detaches it
// so it can be sent later. Hands on to the served Result it wraps.
package androidx.media

class e<T>(@JvmField val a_3: MediaBrowserServiceCompat.Result<T>) {
    fun e(result: T?) = a_3.sendResult(result)

    fun d() = a_3.detach()
}
