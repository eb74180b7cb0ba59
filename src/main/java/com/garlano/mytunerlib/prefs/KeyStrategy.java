package com.garlano.mytunerlib.prefs;

/**
 * Marker type with no members; implementations are told apart only by their class.
 */
public interface KeyStrategy {
}
