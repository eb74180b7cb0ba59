/*
 * An empty final class with no fields or methods.
 */
package com.tordato.countryradios.screens.podcasts;

public final class PodcastsEmptyHolder {
}
