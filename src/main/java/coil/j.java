/*
 * Declares an empty final class with no fields, constructors or methods beyond the default.
 */
package coil;

public final class j {}
