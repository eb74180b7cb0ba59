/*
 * Contract for objects that expose a LocationDataSource through getState.
 */
package de.pellatec.truth;

public interface StateSource {
   LocationDataSource getState();
}
