package io.cloudx.sdk.adapter

import android.os.Bundle
import io.cloudx.sdk.CloudXError

/** Told when an adapter's ad fails. */
interface CloudXAdapterErrorListener {
    fun onAdError(error: CloudXError, extraInfo: Bundle? = null)
}
