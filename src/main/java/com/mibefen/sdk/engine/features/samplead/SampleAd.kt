package com.mibefen.sdk.engine.features.samplead

/** One ad kept as a sample: its creative, network, format (as given, as presented, its class) and when it was sampled. */
class SampleAd {
    var creativeId: String? = null
    var adNetwork: Int = 0
    var adFormat: Int = 0
    var presentationAdFormat: Int = 0
    var adFormatClass: Int = 0
    var sampleTimestamp: Long = 0L
}
