package com.garlano.mytuner.dataprovider.db.objects

import android.content.Context
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity

/**
 * An item the user can keep as a favourite or a recent: stored by its id and media type, and
 * shown in the lists with its title, subtitle and image.
 */
interface UserSelectable : NavigationEntityItem {
    val objectId: Long
    val selectedEntityType: UserSelectedEntity.MediaType
    val title: String
    val imageURL: String

    fun getSubTitle(location: UserLocation?): String

    override fun getTitle(context: Context?): CharSequence = title

    /** The subtitle for no known location. */
    override fun getSubTitle(context: Context): CharSequence = getSubTitle(null as UserLocation?)

    /** The item holds one image URL, shown at every size. */
    override fun getImageURL(small: Boolean): String = imageURL

    override fun getSearchString(): String = title
}
