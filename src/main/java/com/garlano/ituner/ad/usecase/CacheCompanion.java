/*
 * Empty class. AdCacheRepository keeps one instance as its static Companion.
 */
package com.garlano.ituner.ad.usecase;

public final class CacheCompanion {
}
