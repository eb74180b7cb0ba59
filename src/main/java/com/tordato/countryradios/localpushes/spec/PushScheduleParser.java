/*
 * Turns a JSON push-schedule document, laid out as in the example on parseSchedules, into a
 * LocalPushNotificationSpec that maps each recognised category to its list of schedules. The
 * parser reads schema_version first and returns the empty spec unless it is exactly 1. It then
 * walks the top-level keys, skipping reserved keys and any key not found in CategorySpec.BY_KEY. A
 * category value may be a bare array of schedules or an object wrapping one. A schedule is kept
 * only when it is enabled, has a non-negative days_after_first_open and yields at least one push.
 */
package com.tordato.countryradios.localpushes.spec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PushScheduleParser {

    /**
     * Top-level keys that hold metadata rather than a category; they are skipped before the
     * category lookup.
     */
    public static final Set<String> RESERVED_KEYS = Collections.singleton("schema_version");

    /**
     * e.g: {
     *     "schema_version": 1,
     *
     *     "all_users": {
     *         "enabled": true,
     *         "schedules": [
     *             {
     *                 "enabled": true,
     *                 "days_after_first_open": 1,
     *                 "pushes": [
     *                     {
     *                         "playable": "country_list",
     *                         "title": "👍 Thank you",
     *                         "content": "Hope you like {appName}."
     *                     }
     *                 ]
     *             }
     *         ]
     *     },
     *
     *     "premium_inactive": [
     *         {
     *             "enabled": true,
     *             "days_after_first_open": 0,
     *             "offset_minutes": 1110,
     *             "pushes": [
     *                 {
     *                     "playable": "",
     *                     "title": "Push 1",
     *                     "content": "Push 1 content"
     *                 },
     *                 {
     *                     "playable": "",
     *                     "title": "Push 2",
     *                     "content": "Push 2 content"
     *                 }
     *             ]
     *         },
     *         {
     *             "enabled": true,
     *             "days_after_first_open": 2,
     *             "pushes": [
     *                 {
     *                     "playable": "",
     *                     "title": "Push 3",
     *                     "content": "Push 3 content"
     *                 }
     *             ]
     *         }
     *     ]
     * }
     */
    public static LocalPushNotificationSpec parseSchedules(String schedulesJson) throws JSONException {
        JSONObject jObj = new JSONObject(schedulesJson);
        // A missing or non-integer schema_version becomes -1, so it ends up, like any value other
        // than 1, returning EMPTY without reading any category.
        int schemaVersion = jObj.optInt("schema_version", -1);
        if (schemaVersion != 1) {
            LocalPushNotificationSpec.Companion.getClass();
            return LocalPushNotificationSpec.EMPTY;
        }

        // LinkedHashMap keeps categories in the order the key iterator returned them.
        Map<CategorySpec, List<LocalPushNotificationSchedule>> categoryToSchedules = new LinkedHashMap<>();

        Iterator<String> it = jObj.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (RESERVED_KEYS.contains(key)) continue;

            CategorySpec.Companion.getClass();
            CategorySpec category = CategorySpec.BY_KEY.get(key);
            if (category == null) continue;
            List<LocalPushNotificationSchedule> schedules = new ArrayList<>();

            Object catRaw = jObj.get(key);

            JSONArray jSchedules = null;

            // Two shapes are accepted: a bare array (premium_inactive in the example) or an object
            // with an enabled flag defaulting to true plus a schedules array (all_users); a
            // disabled object, an object without schedules, or any other value type leaves the
            // category out of the map entirely.
            if (catRaw instanceof JSONArray) {
                jSchedules = (JSONArray) catRaw;

            } else if (catRaw instanceof JSONObject) {
                JSONObject catObj = (JSONObject) catRaw;
                if (!catObj.optBoolean("enabled", true)) continue;
                jSchedules = catObj.optJSONArray("schedules");
                if (jSchedules == null) continue;
            }

            if (jSchedules == null) continue;

            for (int i = 0; i < jSchedules.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, which
                // aborts the whole parse rather than skipping that entry.
                JSONObject jSch = jSchedules.getJSONObject(i);
                if (!jSch.optBoolean("enabled", true)) continue;

                LocalPushNotificationSchedule schedule = null;
                // A missing value becomes -1 and drops the schedule; 0 is allowed, as in the first
                // premium_inactive schedule of the example.
                int daysAfterFirstOpen = jSch.optInt("days_after_first_open", -1);
                if (daysAfterFirstOpen < 0) continue;

                // Defaults to 0 when absent; the example's 1110 is passed through unchanged.
                int offsetMinutes = jSch.optInt("offset_minutes", 0);

                JSONArray jPushes = jSch.optJSONArray("pushes");
                if (jPushes != null) {
                    List<LocalPushNotification> pushes = new ArrayList<>();
                    for (int j = 0; j < jPushes.length(); j++) {
                        JSONObject jPush = jPushes.getJSONObject(j);
                        String playable = jPush.optString("playable", "");
                        String title = jPush.optString("title", "");
                        String content = jPush.optString("content", "");

                        // When o.g0 returns true for the playable string, the push is built with
                        // null in its place; title and content default to empty strings.
                        pushes.add(new LocalPushNotification(
                                title,
                                content,
                                o.g0(playable) ? null : playable
                        ));
                    }

                    // A schedule whose pushes array is missing or empty is never built, so it is
                    // not added.
                    if (!pushes.isEmpty()) {
                        schedule = new LocalPushNotificationSchedule(daysAfterFirstOpen, offsetMinutes, pushes);
                    }
                }

                if (schedule != null) schedules.add(schedule);
            }
            // A category whose schedules were all dropped is still stored, mapped to an empty
            // list.
            categoryToSchedules.put(category, schedules);
        }
        return new LocalPushNotificationSpec(categoryToSchedules);
    }

}
