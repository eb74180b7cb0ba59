/*
 * Top-level built-in asset lists, compiled into a class named DefaultConfigKt.
 */
@file:JvmName("DefaultConfigKt")

package com.obrazo.sdk.speedtestvideo.config

internal val debugUrls: List<AssetUrl> = listOf(
    AssetUrl(
        name = "speedtest-video-cloudflare-debug",
        displayName = "Speedtest Video Cloudflare Debug",
        url = "https://assets.example/20210329/portrait-debug"
    ),
)

internal val prodUrls: List<AssetUrl> = listOf()
/**
 * The defaults point at the single debug entry; the production list and renditions are empty.
 */
internal val defaultUrls: List<AssetUrl> = debugUrls
internal val renditions = listOf<Rendition>()
