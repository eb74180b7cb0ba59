package com.garlano.mytunerlib.prefs;

/**
 * Marker type with no members; implementations are told apart only by their class.
 * Sealed: the three strategies of this package are all there is, so a when over them is exhaustive.
 */
public sealed interface KeyStrategy permits PlainKeyStrategy, CachedKeyStrategy, RemoteKeyStrategy {
}
