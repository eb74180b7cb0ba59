/*
 * Declares an empty interface that CustomPlayable implements, giving suggestion entries a shared
 * type.
 */
package com.garlano.ituner.usecases.playables.suggestions;

public interface Suggestion {
}
