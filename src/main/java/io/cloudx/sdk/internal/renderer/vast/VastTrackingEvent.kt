package io.cloudx.sdk.internal.renderer.vast

/**
 * Typed VAST tracking event; the XML event name is in [xmlName] and [fromXmlName] reverses it.
 */
enum class VastTrackingEvent(val xmlName: String) {
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    PAUSE("pause"),
    RESUME("resume"),
    SKIP("skip"),
    MUTE("mute"),
    UNMUTE("unmute"),
    CREATIVE_VIEW("creativeView"),
    ;

    companion object {
        /**
         * Built once from entries. Lookup is exact and case-sensitive, so "FirstQuartile" resolves
         * to null. Each xmlName must stay unique.
         */
        private val byXmlName: Map<String, VastTrackingEvent> = entries.associateBy { it.xmlName }

        /** Resolve [name] (an XML event name); null if it is not a known event. */
        fun fromXmlName(name: String): VastTrackingEvent? = byXmlName[name]
    }
}
