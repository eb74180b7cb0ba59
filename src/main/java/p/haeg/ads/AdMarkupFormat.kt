package p.haeg.ads

/** The extractors name the looked-up object's id AdMarkupFormat: it is the [RefId]. */
typealias AdMarkupFormat = RefId
