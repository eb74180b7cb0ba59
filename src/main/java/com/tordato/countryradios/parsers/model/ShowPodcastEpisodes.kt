/*
 * Parsed request to show a podcast's episodes, named by id or by website slug.
 */
package com.tordato.countryradios.parsers.model

data class ShowPodcastEpisodes(
    val eitherPodcastID: Long?,
    val eitherWebsiteSlug: String?,
    val addFavorite: Boolean,
) : ParsedModel {
    /**
     * Id-only form; the slug stays null.
     */
    constructor(eitherPodcastID: Long, addFavorite: Boolean) : this(eitherPodcastID, null, addFavorite)
}
