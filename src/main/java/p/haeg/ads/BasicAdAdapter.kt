/*
 * Declares an analyzer for ads of any type; its behaviour comes entirely from NativeAdAnalyzer.
 */
package p.haeg.ads

class BasicAdAdapter(params: MediationParams) : NativeAdAnalyzer<Any>(params)
