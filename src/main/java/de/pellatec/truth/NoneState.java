/*
 * A StateMarker implementation that carries no fields, unlike NamedState.
 */
package de.pellatec.truth;

public final class NoneState implements StateMarker {
}
