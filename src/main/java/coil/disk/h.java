/*
 * Empty class with no members; j exposes an instance of it as j.Companion.
 */
package coil.disk;

public final class h {}
