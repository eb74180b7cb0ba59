package p.haeg.ads

/** A dashboard value that is on, off, or a text of its own. */
sealed class BooleanValue {
    object On : BooleanValue()
    object Off : BooleanValue()
    class Text(val text: String) : BooleanValue()

    fun toText(): ContextText = when (this) {
        On -> ContextText.Literal("On")
        Off -> ContextText.Literal("Off")
        is Text -> ContextText.Literal(text)
    }

    companion object {
        fun of(value: Boolean): BooleanValue = if (value) On else Off
    }
}
