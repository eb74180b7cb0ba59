/*
 * A StateMarker that carries only a name, stored exactly as given, null included.
 */
package de.pellatec.truth;

public final class NamedState implements StateMarker {
   public final String name;

   public NamedState(String name) {
      this.name = name;
   }
}
