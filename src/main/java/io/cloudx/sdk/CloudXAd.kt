package io.cloudx.sdk

/**
 * Implementations may skip adValues and nativeAd. Their defaults are an empty map (never null) and
 * null.
 */
interface CloudXAd {

  /**
   * Ad revenue.
   */
  val revenue: Double

  /**
   * Ad network name.
   */
  val networkName: String

  /**
   * Id of a specific ad unit inside network.
   */
  val networkPlacement: String?

  /**
   * CloudX ad unit id.
   */
  val adUnitId: String

  /**
   * CloudX placement.
   */
  val placement: String?

  /**
   * Ad unit format.
   */
  val adFormat: CloudXAdFormat

  /**
   * Named key-value pairs of ad values or an empty map if ad values not supported by an ad unit.
   */
  val adValues: Map<String, String>
    get() = emptyMap()

  /**
   * `null` if this ad format doesn't support [CloudXNativeAd].
   */
  val nativeAd: CloudXNativeAd?
    get() = null
}
