/*
 * Empty interface implemented by NamedState and NoneState so both can be handled under one type.
 */
package de.pellatec.truth;

public interface StateMarker {
}
