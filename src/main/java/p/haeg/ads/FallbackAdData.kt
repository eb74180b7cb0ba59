/*
 * Base adapter built from mediation params, with nothing added.
 */
package p.haeg.ads

class FallbackAdData(
    mediationParams: MediationParams,
) : BaseAdapter<Any>(mediationParams)
