/*
 * Declares an empty interface with no methods to implement.
 */
package com.tordato.countryradios.screens.podcasts;

public interface PodcastDetailCallbacks {
}
