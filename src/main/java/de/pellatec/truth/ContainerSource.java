/*
 * Contract for objects that expose a container value together with a TaggedValue type.
 */
package de.pellatec.truth;

public interface ContainerSource {
   androidx.media3.container.g getContainer();

   TaggedValue getType();
}
