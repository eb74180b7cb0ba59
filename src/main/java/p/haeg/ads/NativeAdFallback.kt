/*
 * Fixes BaseAdapter's type parameter to Any without adding members.
 */
package p.haeg.ads

internal class NativeAdFallback(
    mediationParams: MediationParams,
) : BaseAdapter<Any>(mediationParams)
