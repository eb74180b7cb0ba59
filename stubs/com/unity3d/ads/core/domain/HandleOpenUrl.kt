// Stand-in for Unity Ads' HandleOpenUrl (the SDK is not served): opens a URL an ad asks
// for and answers whether it opened. Its one implementation is AndroidHandleOpenUrl.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

interface HandleOpenUrl {
    suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        packageName: String?,
        action: String?,
        extras: Map<String, Any?>?,
        useActivityForResult: Boolean
    ): Boolean
}
