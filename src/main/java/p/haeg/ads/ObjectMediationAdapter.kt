/*
 * Binds BaseAdapter to Any so it accepts untyped ad objects.
 */
package p.haeg.ads

class ObjectMediationAdapter(
    mediationParams: MediationParams
) : BaseAdapter<Any>(mediationParams)
