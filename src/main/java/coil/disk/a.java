/*
 * Empty class with no members; the cache f exposes an instance of it as f.Companion.
 */
package coil.disk;

public final class a {}
