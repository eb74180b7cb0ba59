/*
 * Groups the markup format ids used to look up a native ad; only the JSON one is required.
 */
package p.haeg.ads

data class AdmobGamNativeAdReflectionIds(
    val jsonReflectionId: AdMarkupFormat,
    val objectReflectionId: AdMarkupFormat? = null,
    val customObjectReflectionId: AdMarkupFormat? = null
)
