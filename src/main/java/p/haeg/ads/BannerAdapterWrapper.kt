package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat

/** A banner's config with the ids of the objects looked up in it. */
internal class BannerAdapterWrapper(val adFormat: AdFormat, val config: BannerAdNetworkConfig, val refIds: BigoRefIdParams)
