/*
 * Checks how local push configuration JSON becomes a LocalPushNotificationSpec.
 * PushScheduleParser.parseSchedules maps each known category to the schedules that are enabled and
 * have pushes. PushSpecParser.parse turns a playable placeholder name into a spec object, or null.
 * A category may be an object with enabled and schedules, or a bare list of schedules, and unknown
 * category names are dropped.
 */
package com.tordato.countryradios.localpushes

import com.tordato.countryradios.localpushes.spec.CategorySpec
import com.tordato.countryradios.localpushes.spec.LastPlayedSpec
import com.tordato.countryradios.localpushes.spec.PodcastByIdSpec
import com.tordato.countryradios.localpushes.spec.PodcastTop
import com.tordato.countryradios.localpushes.spec.PushSpecParser
import com.tordato.countryradios.localpushes.spec.RadioByIdSpec
import com.tordato.countryradios.localpushes.spec.RadioTop
import com.tordato.countryradios.localpushes.spec.LocalPushNotification
import com.tordato.countryradios.localpushes.spec.LocalPushNotificationSchedule
import com.tordato.countryradios.localpushes.spec.LocalPushNotificationSpec
import com.tordato.countryradios.localpushes.spec.PushScheduleParser
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushScheduleParserTest {

    @Test
    fun localPushConfigBecomesSchedulesByCategory() {
        val json = """
            {"schema_version": 1,
             "has_left_app": {"enabled": true, "schedules": [
                {"days_after_first_open": 1, "offset_minutes": 30,
                 "pushes": [{"playable": "", "title": "Back?", "content": "Hear {radio}"}]},
                {"enabled": false, "days_after_first_open": 2, "pushes": [{"title": "off", "content": "off"}]},
                {"days_after_first_open": 3, "pushes": []}]},
             "churned_7_days_or_more": [
                {"days_after_first_open": 7, "pushes": [{"playable": "radio_top", "title": "T", "content": "C"}]}],
             "zapping_greater_than_3": {"enabled": false, "schedules": []},
             "unknown_category": []}
        """
        // Only two schedules survive here: has_left_app's one-day schedule, whose blank playable
        // becomes null, and the seven-day churn schedule. The disabled schedule, the schedule with
        // no pushes, the disabled category and the unknown category all drop out.
        val spec = PushScheduleParser.parseSchedules(json)
        // A schedule without offset_minutes gets an offset of 0, as the churn entry shows.
        assertEquals(
            mapOf(
                CategorySpec.HAS_LEFT_APP to listOf(
                    LocalPushNotificationSchedule(1, 30, listOf(LocalPushNotification("Back?", "Hear {radio}", null)))
                ),
                CategorySpec.CHURNED_7_DAYS_OR_MORE to listOf(
                    LocalPushNotificationSchedule(7, 0, listOf(LocalPushNotification("T", "C", "radio_top")))
                ),
            ),
            spec.categories
        )
    }

    @Test
    fun anotherSchemaVersionGivesTheEmptySpec() {
        // A schema_version of 2 gives EMPTY even though the JSON holds a known category.
        assertEquals(LocalPushNotificationSpec.EMPTY, PushScheduleParser.parseSchedules("""{"schema_version": 2, "has_left_app": []}"""))
    }

    @Test
    fun placeholdersInPushTextsNameTheirPlayable() {
        // radio_top_2 becomes RadioTop(2), radio_id_42 becomes RadioByIdSpec("42") with the id
        // kept as a string, radio_favorite becomes LastPlayedSpec, and an unknown name becomes
        // null.
        val specs = listOf("radio_top_2", "radio_id_42", "podcast_top_1", "podcast_id_7", "radio_favorite", "nothing")
            .map { PushSpecParser.parse(it) }
        assertEquals(
            listOf(RadioTop(2), RadioByIdSpec("42"), PodcastTop(1), PodcastByIdSpec("7"), LastPlayedSpec, null),
            specs
        )
        // An id prefix with nothing after it gives null instead of a spec with an empty id.
        assertNull(PushSpecParser.parse("radio_id_"))
    }
}
