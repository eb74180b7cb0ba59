package com.garlano.mytuner.dataprovider.db.objects

import android.content.Context
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession

/**
 * An item opened or played from a list (the main screen's clicks, the other version's list
 * screens and loaders): an [Identifiable] that a list shows by title, subtitle, image and rank.
 * These bodies are the neutral answers of an item that holds no such data; [UserSelectable]
 * answers with its own.
 */
interface NavigationEntityItem : Identifiable {
    fun getTitle(context: Context?): CharSequence = ""

    fun getSubTitle(context: Context): CharSequence = ""

    fun getImageURL(small: Boolean): String = ""

    fun getImageURL(small: Boolean, size: Int): String = getImageURL(small)

    /** Its place in the catalogue's order (lower first); 0 where the item holds none. */
    fun getRank(): Long = 0

    fun getSearchString(): String = getTitle(null).toString()

    /** Whether it is switched on in the user's settings; an item without such a switch is not. */
    fun isEnabled(daoSession: DaoSession): Boolean = false

    fun setEnabled(context: Context, daoSession: DaoSession, enabled: Boolean) {}
}
