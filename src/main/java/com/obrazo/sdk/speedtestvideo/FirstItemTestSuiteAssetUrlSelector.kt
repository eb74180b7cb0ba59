/*
 * Picks the asset URL for a test suite by always returning the first configured entry.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

class FirstItemTestSuiteAssetUrlSelector : TestSuiteAssetUrlSelector {

    override fun selectAssetUrl(params: TestSuiteParams): AssetUrl {
        // first() throws NoSuchElementException if assetUrls is empty.
        return params.assetUrls.first()
    }
}
