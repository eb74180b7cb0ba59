/*
 * Two fixed singleton choices, each wrapping its own list of asset URLs.
 */
package com.obrazo.sdk.speedtestvideo.config

sealed class Urls(val urls: List<AssetUrl>) {
    object Debug : Urls(debugUrls)

    object Prod : Urls(prodUrls)
}
