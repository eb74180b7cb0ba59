package io.cloudx.sdk.internal.buildinfo

import android.os.Build

/**
 * The platform version checks, in one place so they can be swapped in tests.
 */
class BuildInfoProvider {
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
