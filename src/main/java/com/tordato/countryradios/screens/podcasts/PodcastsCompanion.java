/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.tordato.countryradios.screens.podcasts;

public final class PodcastsCompanion {
}
