package com.garlano.mytuner.dataprovider.db.objects

import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity

/**
 * An item the user can keep as a favourite or a recent: stored by its id and media type, and
 * shown in the lists with its title, subtitle and image.
 */
interface UserSelectable {
    val objectId: Long
    val selectedEntityType: UserSelectedEntity.MediaType
    val title: String
    val imageURL: String

    fun getSubTitle(location: UserLocation?): String
}
