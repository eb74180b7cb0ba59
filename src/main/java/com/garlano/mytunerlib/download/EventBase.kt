package com.garlano.mytunerlib.download

/**
 * Base of the keyed records (a station, an episode, the cache, request and format keys): each
 * gives its key, a media id where the record is keyed by one.
 */
abstract class EventBase {
    /** The media id of a record keyed by one (a station, an episode); the other records have none. */
    open val mediaId: String? get() = null

    /** The record's key. */
    open fun key(): String? = mediaId
}
