/*
 * Callback that receives ad request params once they have been enriched.
 */
package p.haeg.ads

interface EnrichedParamsListener {
    fun onParamsEnriched(enrichedParams: AdRequestParams)
}
