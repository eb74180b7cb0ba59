package p.haeg.ads

/** A rewarded format's config with the player lookup it needs (which object, how deep). */
class RewardedFormatConfig(
    val config: AdFormatConfig,
    val playerRefId: com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails?,
    val playerMaxDepth: com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails?,
)
