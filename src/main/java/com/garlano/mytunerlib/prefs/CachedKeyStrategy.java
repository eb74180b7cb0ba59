/*
 * KeyStrategy variant holding a PlaybackItem set at construction; it adds no methods.
 */
package com.garlano.mytunerlib.prefs;

import com.garlano.mytunerlib.storage.dao.PlaybackItem;

public final class CachedKeyStrategy implements KeyStrategy {

    public final PlaybackItem client;

    public CachedKeyStrategy(PlaybackItem client) {
        this.client = client;
    }
}
