/*
 * Holds the built-in asset URL sets, with debug and production lists selectable through Urls.
 */
package com.obrazo.sdk.speedtestvideo.config

internal class DefaultConfig {
    internal companion object

    @Suppress("unused")
    internal enum class Urls(val urls: List<AssetUrl>) {
        Debug(urls = debugUrls),
        Prod(urls = prodUrls)
    }

    /**
     * first() throws on an empty list.
     */
    private val url = defaultUrls.first().url
}
