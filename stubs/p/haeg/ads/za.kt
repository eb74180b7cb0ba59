// Stand-in for the minified name p.haeg.ads.za: the callback of the engine's requests, told the
// status, the address and the data (the same shape as the config requests' onResult).
package p.haeg.ads

interface za {
    fun a(status: ab, key: String, value: Any?)
}
