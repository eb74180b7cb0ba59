package com.mibefen.sdk.configuration.model.adnetworks.player

/** Whose config a player lookup comes from: the ad network's ad, or Prebid's. */
enum class PlayerConfigOwner {
    AD,
    PREBID
}
