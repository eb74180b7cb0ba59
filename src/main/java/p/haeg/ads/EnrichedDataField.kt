package p.haeg.ads

/** The kinds of content an enricher adds, under the name the URL rewriter uses. */
typealias EnrichedDataField = ContentType
