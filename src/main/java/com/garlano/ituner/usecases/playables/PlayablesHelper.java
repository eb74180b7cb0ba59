/*
 * Declares an empty final class; PlayablesUseCase keeps an instance of it in its static Companion
 * field.
 */
package com.garlano.ituner.usecases.playables;

public final class PlayablesHelper {
}
