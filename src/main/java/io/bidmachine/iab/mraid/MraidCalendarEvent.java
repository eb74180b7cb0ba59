// Written for the build (BidMachine's MRAID support; no source file holds it), from
// CalendarDeeplinkProcessor: the event of an MRAID createCalendarEvent call, in the fields the
// processor puts in the calendar's insert intent. Parser reads the creative's JSON as MRAID 2.0
// describes it: description (the event's name), summary, location, start and end (ISO 8601 or
// epoch milliseconds), status, transparency and recurrence (frequency, interval, expires).
package io.bidmachine.iab.mraid;

import org.json.JSONObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public final class MraidCalendarEvent {
    public final String title;
    public final Date beginDate;
    public final Date endDate;
    public final String description;
    public final String eventLocation;
    public final String eventStatus;
    public final String availability;
    public final String rrule;

    public MraidCalendarEvent(String title, Date beginDate, Date endDate, String description,
                              String eventLocation, String eventStatus, String availability, String rrule) {
        this.title = title;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.description = description;
        this.eventLocation = eventLocation;
        this.eventStatus = eventStatus;
        this.availability = availability;
        this.rrule = rrule;
    }

    public static final class Parser {
        /** The event, or null when the JSON has no readable start. Malformed JSON throws. */
        public MraidCalendarEvent parse(String json) throws Exception {
            JSONObject event = new JSONObject(json);
            Date begin = date(event.optString("start", null));
            if (begin == null) {
                return null;
            }
            JSONObject recurrence = event.optJSONObject("recurrence");
            return new MraidCalendarEvent(
                    event.optString("description", null),
                    begin,
                    date(event.optString("end", null)),
                    event.optString("summary", null),
                    event.optString("location", null),
                    event.optString("status", null),
                    event.optString("transparency", null),
                    recurrence == null ? null : rrule(recurrence));
        }

        private static Date date(String value) {
            if (value == null || value.isEmpty()) {
                return null;
            }
            try {
                return new Date(Long.parseLong(value));
            } catch (NumberFormatException notMillis) {
                try {
                    return Date.from(OffsetDateTime.parse(value).toInstant());
                } catch (RuntimeException unreadable) {
                    return null;
                }
            }
        }

        /** FREQ from frequency, with INTERVAL and UNTIL when given; null without a frequency. */
        private static String rrule(JSONObject recurrence) {
            String frequency = recurrence.optString("frequency", null);
            if (frequency == null || frequency.isEmpty()) {
                return null;
            }
            StringBuilder rule = new StringBuilder("FREQ=").append(frequency.toUpperCase(Locale.ROOT));
            int interval = recurrence.optInt("interval", 0);
            if (interval > 0) {
                rule.append(";INTERVAL=").append(interval);
            }
            Date until = date(recurrence.optString("expires", null));
            if (until != null) {
                rule.append(";UNTIL=").append(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")
                        .withZone(ZoneOffset.UTC).format(until.toInstant()));
            }
            return rule.toString();
        }
    }
}
