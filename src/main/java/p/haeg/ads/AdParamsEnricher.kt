package p.haeg.ads

/** An enricher of ad requests: adds what it finds to the params, then tells the listener. */
interface AdParamsEnricher {
    fun enrich(params: AdRequestParams, dataEnricherCallback: EnrichedParamsListener)
}
