/*
 * Stateless KeyStrategy variant with one shared INSTANCE and no fields.
 */
package com.garlano.mytunerlib.prefs;

public final class PlainKeyStrategy implements KeyStrategy {

    public static final PlainKeyStrategy INSTANCE = new PlainKeyStrategy();
}
