// Stand-in for the RenlaRix SDK's ad errors (an ad network, not served here).
package com.renlarix.sdk

enum class AdError {
    AD_LOAD_ERROR,
    AD_ALREADY_LOADED,
    AD_RUNTIME_ERROR,
    AD_ALREADY_RENDERED,
}
