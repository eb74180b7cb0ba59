/*
 * Declares an empty class with no members. AdCreativeCatalog holds one instance of it in its
 * Companion field.
 */
package com.garlano.ituner.ad.natives;

public final class NativeAdCompanion {
}
