/*
 * Holds a podcast's description and its episodes for a detail screen.
 */
package com.tordato.countryradios.loaders;

import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;

import java.util.List;

public final class PodcastDetailData {
    public String description;
    public List<PodcastEpisode> episodes;
}
