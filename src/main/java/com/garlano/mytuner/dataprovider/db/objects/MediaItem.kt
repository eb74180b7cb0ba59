package com.garlano.mytuner.dataprovider.db.objects

/** A catalogue item that the media session names by its media id ("Radio:12", "Podcast:7"). */
interface MediaItem : Identifiable, UserSelectable {
    val mediaID: String
}
