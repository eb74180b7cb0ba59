/*
 * Binds BaseAdapter to an untyped ad object and passes the mediation params straight through.
 */
package p.haeg.ads

class MediationParamsConfig(mediationParams: MediationParams) : BaseAdapter<Any>(mediationParams)
