package com.garlano.mytuner.dataprovider.db.objects.userdata

import com.garlano.mytuner.dataprovider.db.objects.UserSelectable

/** Lookups over the favourites list the repositories return. */
object FavoritesHelper {
    /** Whether [item] (same id and media type) is among [favorites]. */
    @JvmStatic
    fun contains(favorites: List<UserSelectedEntity>, item: UserSelectable): Boolean =
        favorites.any {
            it.selectable.objectId == item.objectId && it.selectable.selectedEntityType == item.selectedEntityType
        }
}
