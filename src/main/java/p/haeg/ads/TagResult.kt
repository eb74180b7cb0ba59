package p.haeg.ads

/** What the tag parser found in an ad tag: the display div it matched and the creative id in it. */
data class TagResult(val tagMatch: String?, val creativeId: String?)
