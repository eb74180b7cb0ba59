/*
 * Int-backed state with shared ON (1) and OFF (0) constants; equals is not overridden, so new
 * OnOffState(1) is not equal to ON and callers should compare value.
 */
package com.garlano.mytunerlib.cache.settings;

public final class OnOffState extends StateBase {

    public static final OnOffState ON = new OnOffState(1);
    public static final OnOffState OFF = new OnOffState(0);

    public OnOffState(int value) {
        super(value);
    }

}
