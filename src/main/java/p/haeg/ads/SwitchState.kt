package p.haeg.ads

/** The state of a dashboard switch. */
enum class SwitchState {
    ON,
    OFF;

    fun getLabel(): ContextText = ContextText.Literal(if (this == ON) "On" else "Off")

    companion object {
        fun of(checked: Boolean): SwitchState = if (checked) ON else OFF
    }
}
