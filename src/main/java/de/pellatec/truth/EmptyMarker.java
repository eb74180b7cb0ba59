/*
 * A final class with no members of its own beyond the default constructor.
 */
package de.pellatec.truth;

public final class EmptyMarker {
}
