/*
 * Turns a media id string into a RadioId or a PodcastEpisodeId, choosing the branch by which check
 * passes: the one on the literal "Radio:" or the one on "PodcastEpisode:". The result is null for
 * null input, for input that matches neither branch, or when a parsed number is null.
 */
package com.garlano.ituner.media.service2.session.mapping;

import java.util.List;

import kotlin.text.o;
import kotlin.text.v;

public final class MediaIdParser {
    public static final MediaIdParser INSTANCE = new MediaIdParser();

    public static MediaId parse(String id) {
        if (id != null) {
            if (v.R(id, "Radio:", false)) {
                Number radioId = v.T(o.B0(id, "Radio:", id));
                if (radioId != null) {
                    return new RadioId(radioId.longValue());
                }
            } else if (v.R(id, "PodcastEpisode:", false)) {
                // Only the first two list elements are read: the episode part first, then the
                // podcast part.
                List parts = o.v0(id, new char[]{'/'}, 6);
                String episodePart = (String) parts.get(0);
                String podcastPart = (String) parts.get(1);
                Long episodeId = v.T(o.B0(episodePart, "PodcastEpisode:", episodePart));
                Long podcastId = v.T(o.B0(podcastPart, "Podcast:", podcastPart));
                if (episodeId != null && podcastId != null) {
                    return new PodcastEpisodeId(episodeId, podcastId);
                }
            }
        }
        return null;
    }
}
