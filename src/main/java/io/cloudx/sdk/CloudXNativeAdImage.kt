package io.cloudx.sdk

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * A native ad image, as a loaded drawable or as an address to load.
 */
class CloudXNativeAdImage(val drawable: Drawable? = null, val uri: Uri? = null) {
    constructor(drawable: Drawable) : this(drawable, null)
}
