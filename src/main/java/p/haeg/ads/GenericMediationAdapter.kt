/*
 * Concrete BaseAdapter over Any, built from mediation params, with no behaviour of its own.
 */
package p.haeg.ads

class GenericMediationAdapter(mediationParams: MediationParams): BaseAdapter<Any>(mediationParams)
