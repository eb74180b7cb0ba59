package com.cyleren;

import java.util.ArrayList;
import java.util.List;

/**
 * A UDP test's event tracker: p logs a named event with its attributes (null for none) at the
 * current time.
 */
public class c0 {
    public final List<LogEvent> events = new ArrayList<>();

    public void p(String name, LogAttribute[] attributes) {
        synchronized (events) {
            events.add(new LogEvent(name, attributes == null ? new LogAttribute[0] : attributes, System.currentTimeMillis(), 0));
        }
    }
}
