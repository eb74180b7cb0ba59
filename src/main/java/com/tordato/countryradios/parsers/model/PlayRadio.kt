/*
 * Parsed request to play a radio, named by id or by website slug.
 */
package com.tordato.countryradios.parsers.model

data class PlayRadio(
    val eitherRadioID: Long?,
    val eitherWebsiteSlug: String?,
    @JvmField val addFavorite: Boolean,
) : ParsedModel {
    /**
     * Id-only form; the slug stays null.
     */
    constructor(eitherRadioID: Long, addFavorite: Boolean) : this(eitherRadioID, null, addFavorite)
}
