/*
 * Holds an m0 instance in episodes and exposes the same object again through episodesReadOnly, so
 * both fields always refer to one instance.
 */
package com.tordato.countryradios.screens.podcasts;

import androidx.lifecycle.j1;
import androidx.lifecycle.m0;

public final class PodcastEpisodeViewModel extends j1 {
    public final m0 episodes = new m0();
    public final m0 episodesReadOnly = this.episodes;
}
