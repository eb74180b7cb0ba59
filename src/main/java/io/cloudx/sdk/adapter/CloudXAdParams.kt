package io.cloudx.sdk.adapter

import android.os.Bundle

/**
 * What the SDK hands to an adapter that makes one ad: the winning bid's markup and extras.
 */
interface CloudXAdParams : CloudXAdapterParams {
    val adUnitId: String
    val adm: String
    val serverExtras: Bundle
    val localExtras: Map<String, Any?>
}
