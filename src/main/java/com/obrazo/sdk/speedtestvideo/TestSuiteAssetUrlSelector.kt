package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

/**
 * Picks the asset a test suite plays from its params.
 */
interface TestSuiteAssetUrlSelector {
    fun selectAssetUrl(params: TestSuiteParams): AssetUrl
}
