package com.garlano.mytunerlib

/**
 * The outcomes of starting the tops menu SDK, handed to the [FilterSelectedName] and returned as
 * the facade's result: started, skipped while playing in the background, or not started for want
 * of what it needs.
 */
sealed class EmptyItemListTv : TopsMenuLocalArtists() {
    object ARTIST_DISPLAY_NAME : EmptyItemListTv()
    object PLAYING_IN_BACKGROUND : EmptyItemListTv()
    object COMMAND_ON_DISCONNECTED : EmptyItemListTv()
}
