/*
 * Common type for parsed media ids, each able to render itself back to a key string.
 */
package com.garlano.ituner.media.service2.session.mapping;

import org.jetbrains.annotations.NotNull;

public interface MediaId {
    @NotNull
    public static final MediaIdParser Companion = MediaIdParser.INSTANCE;

    String toKey();
}
