package p.haeg.ads

/** A value that [JsonBuilder] can put as a JSON object: it builds its own JSON. */
interface JsonConvertible {
    fun toJSON(): JsonBuilder
}
