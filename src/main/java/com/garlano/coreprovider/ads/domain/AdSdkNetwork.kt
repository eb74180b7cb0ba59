package com.garlano.coreprovider.ads.domain

/**
 * The SDK that serves a configured ad unit.
 */
enum class AdSdkNetwork {
    ADMOB,
    HUAWEI
}
