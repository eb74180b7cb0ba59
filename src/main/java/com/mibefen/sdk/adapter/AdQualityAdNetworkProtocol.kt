package com.mibefen.sdk.adapter

/** A custom ad network the publisher registers with MibeFen (SdkManager.registerAdNetwork). */
interface AdQualityAdNetworkProtocol {
    fun getSdkVersion(): String?
}
