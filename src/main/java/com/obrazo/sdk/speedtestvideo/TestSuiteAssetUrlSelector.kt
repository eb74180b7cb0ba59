package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

/** Picks the asset a video test suite plays from the suite's parameters. */
interface TestSuiteAssetUrlSelector {

    fun selectAssetUrl(params: TestSuiteParams): AssetUrl
}
