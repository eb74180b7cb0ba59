package com.cyleren;

import java.util.Objects;

/**
 * One named value of a log event (a thread name, a time, a state).
 */
public class LogAttribute {
    public final String name;
    public final Object value;

    public LogAttribute(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LogAttribute)) {
            return false;
        }
        LogAttribute attribute = (LogAttribute) other;
        return Objects.equals(name, attribute.name) && Objects.equals(value, attribute.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
