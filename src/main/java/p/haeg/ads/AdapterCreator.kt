/*
 * Builds a network adapter from the given parameters, or returns null when none applies.
 */
package p.haeg.ads

interface AdapterCreator {
    fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter?
}
