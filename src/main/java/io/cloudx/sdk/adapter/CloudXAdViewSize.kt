package io.cloudx.sdk.adapter

/** The size of an ad view in dp. */
sealed class CloudXAdViewSize(val w: Int, val h: Int) {
    object Standard : CloudXAdViewSize(320, 50)
    object MREC : CloudXAdViewSize(300, 250)

    companion object {
        val standard: CloudXAdViewSize get() = Standard
    }
}
