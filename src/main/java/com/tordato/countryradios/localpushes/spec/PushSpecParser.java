/*
 * Turns a push spec string into a PushSpec by trying anchored patterns in a fixed order: favourite
 * aliases, radio top N, radio by id, podcast top N, then podcast by id. The first match wins, and
 * a string matching none of them yields null.
 */
package com.tordato.countryradios.localpushes.spec;

/**
 * Parses push spec strings such as "radio_top_1" or "podcast_id_...".
 */
public final class PushSpecParser {

    public static final PushSpecParser INSTANCE = new PushSpecParser();

    public static final kotlin.text.m bracketPattern = new kotlin.text.m("\\[([^\\]]+)\\]");
    /**
     * Matches exactly radio_fav, radio_favorite and radio_fav_ult.
     */
    public static final kotlin.text.m favoritePattern = new kotlin.text.m("^radio_fav(?:orite|_ult)?$", 0);
    public static final kotlin.text.m radioTopPattern = new kotlin.text.m("^radio_top_(\\d+)$", 0);
    public static final kotlin.text.m radioIdPattern = new kotlin.text.m("^radio_id_(.+)$", 0);
    public static final kotlin.text.m podcastTopPattern = new kotlin.text.m("^podcast_top_(\\d+)$", 0);
    public static final kotlin.text.m podcastIdPattern = new kotlin.text.m("^podcast_id_(.+)$", 0);

    public static PushSpec parse(String specString) {
        if (favoritePattern.d(specString) != null) {
            return LastPlayedSpec.INSTANCE;
        }

        kotlin.text.h radioTopMatch = radioTopPattern.d(specString);
        if (radioTopMatch != null) {
            // Group 1 holds digits only, but parseInt still throws NumberFormatException past int
            // range, e.g. "radio_top_99999999999".
            int offset = Integer.parseInt(radioTopMatch.a().get(1));
            return new RadioTop(offset);
        }

        kotlin.text.h radioIdMatch = radioIdPattern.d(specString);
        if (radioIdMatch != null) {
            // The id is everything after the prefix, so "radio_id_abc_1" gives "abc_1".
            String radioId = radioIdMatch.a().get(1);
            return new RadioByIdSpec(radioId);
        }

        kotlin.text.h podcastTopMatch = podcastTopPattern.d(specString);
        if (podcastTopMatch != null) {
            int offset = Integer.parseInt(podcastTopMatch.a().get(1));
            return new PodcastTop(offset);
        }

        kotlin.text.h podcastIdPatternMatch = podcastIdPattern.d(specString);
        if (podcastIdPatternMatch != null) {
            String podcastId = podcastIdPatternMatch.a().get(1);
            return new PodcastByIdSpec(podcastId);
        }

        return null;
    }
}
