package com.tordato.countryradios.localpushes.spec

/**
 * The local push categories: key is the category's name in the local pushes remote config (and in
 * the scheduled_alarms rows); BY_KEY finds a category by that name.
 */
enum class CategorySpec(val key: String) {
    HAS_PLAYED_A_PODCAST("has_played_a_podcast"),
    HAS_LEFT_APP("has_left_app"),
    PLAY_RADIO_LESS_THAN_1("play_radio_less_than_1"),
    ZAPPING_BETWEEN_0_AND_3("zapping_between_0_and_3"),
    ZAPPING_GREATER_THAN_3("zapping_greater_than_3"),
    CHURNED_7_DAYS_OR_MORE("churned_7_days_or_more");

    companion object {
        @JvmField
        val BY_KEY: Map<String, CategorySpec> = entries.associateBy { it.key }
    }
}
