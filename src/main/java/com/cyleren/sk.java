package com.cyleren;

/**
 * The job events' name for a log attribute: a name and its value.
 */
public class sk extends LogAttribute {
    public sk(String name, Object value) {
        super(name, value);
    }
}
