package p.haeg.ads

/** The JSON builder, under the name the tag parser uses. */
typealias JsonBuilder = JsonBuilder2
