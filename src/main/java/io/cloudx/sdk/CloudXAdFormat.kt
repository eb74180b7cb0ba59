/*
 * Ad formats are named objects held as companion constants, and @JvmStatic gives Java static
 * access to them.
 */
package io.cloudx.sdk

interface CloudXAdFormat {
  val name: String

  companion object {
    @JvmStatic
    val BANNER: CloudXAdFormat = of("BANNER")
    @JvmStatic
    val MREC: CloudXAdFormat = of("MREC")
    @JvmStatic
    val INTERSTITIAL: CloudXAdFormat = of("INTERSTITIAL")
    @JvmStatic
    val REWARDED: CloudXAdFormat = of("REWARDED")
    @JvmStatic
    val NATIVE: CloudXAdFormat = of("NATIVE")

    /**
     * Anonymous objects use identity equality, so formats built by separate calls never compare
     * equal even with the same name.
     */
    private fun of(name: String) = object : CloudXAdFormat {
      override val name: String = name
    }
  }
}
