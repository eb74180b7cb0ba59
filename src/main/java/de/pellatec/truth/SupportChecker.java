/*
 * Contract for four boolean checks, one of which takes two container values.
 */
package de.pellatec.truth;

public interface SupportChecker {
   boolean isAvailable();

   boolean isCompatible(androidx.media3.container.g first, androidx.media3.container.g second);

   boolean isEnabled();

   boolean isReady();
}
