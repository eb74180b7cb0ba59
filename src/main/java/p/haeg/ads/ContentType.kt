package p.haeg.ads

/** The kinds of ad content an enricher adds to a request: a VAST's content, an ad tag, its HTML. */
enum class ContentType { CONTENT, TAG, HTML }
