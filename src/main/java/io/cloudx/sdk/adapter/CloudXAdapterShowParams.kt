package io.cloudx.sdk.adapter

import android.app.Activity

/** Parameters of an adapter's show call. */
interface CloudXAdapterShowParams {
    val activity: Activity
}
