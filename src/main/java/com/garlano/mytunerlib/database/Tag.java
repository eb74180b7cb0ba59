package com.garlano.mytunerlib.database;

/**
 * Empty base type with no state.
 */
public abstract class Tag {

    /** The number the database keeps for this tag (MediaPlatformAdapter.getCategoryAt reads it back). */
    public int getValue() {
        return com.garlano.mytunerlib.media.source.MediaPlatformAdapter.getCategoryPosition(this);
    }
}
