package com.cyleren;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event of the SDK's log: its name, attributes, time and type (0 an event, 1 an exception).
 * repeatCount counts the equal exceptions logged right after it.
 */
public class LogEvent {
    public final String name;
    public final LogAttribute[] attributes;
    public final long time;
    public final int type;
    public int repeatCount;

    public LogEvent(String name, LogAttribute[] attributes, long time, int type) {
        this.name = name;
        this.attributes = attributes;
        this.time = time;
        this.type = type;
    }

    /** Equal events have the same name, type and attributes; the time and count do not matter. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LogEvent)) {
            return false;
        }
        LogEvent event = (LogEvent) other;
        return type == event.type && Objects.equals(name, event.name)
                && Arrays.equals(attributes, event.attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, Arrays.hashCode(attributes));
    }

    /** The events as a JSON array of objects with name, time, type, count and attributes. */
    public static String serialize(List<?> events) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : events) {
                LogEvent event = (LogEvent) item;
                JSONObject json = new JSONObject();
                json.put("name", event.name);
                json.put("time", event.time);
                json.put("type", event.type);
                json.put("count", event.repeatCount);
                JSONObject values = new JSONObject();
                if (event.attributes != null) {
                    for (LogAttribute attribute : event.attributes) {
                        if (attribute != null) {
                            values.put(attribute.name, String.valueOf(attribute.value));
                        }
                    }
                }
                json.put("attributes", values);
                array.put(json);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }
}
