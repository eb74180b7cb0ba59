package com.ixdatra

import android.os.Bundle

/** Bundle reads for the manifest's meta-data (written from ProductSdkLoader). */
internal object BundleUtils {
    /** The value under [key] if it is a string, else null. */
    fun getStringValue(bundle: Bundle, key: String): String? = bundle.get(key) as? String
}
