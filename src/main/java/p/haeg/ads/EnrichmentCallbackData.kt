package p.haeg.ads

/** A request waiting for the enrichers: its params, who hears when they are enriched, which kinds it wants. */
data class EnrichmentCallbackData(
    val param: AdRequestParams,
    val callback: EnrichedParamsListener,
    val keys: List<ContentType>,
)
