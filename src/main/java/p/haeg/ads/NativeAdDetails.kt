package p.haeg.ads

/** The details of a native ad an adapter base hands its callback. */
interface NativeAdDetails {
    fun onNativeAdDetails(details: Map<String, Any?>)
}
