/*
 * Holds one favorite or recent entry: the chosen item, when it was saved, its favorite position
 * and which list it belongs to.
 */
package com.garlano.mytuner.dataprovider.db.objects.userdata

import com.garlano.mytuner.dataprovider.db.objects.UserSelectable

// Objects

data class UserSelectedEntity(val selectable: UserSelectable,
                              val timestamp: Long,
                              val order: Int,
                              val userType: UserType) {

    enum class MediaType { RADIO, PODCAST }
    enum class UserType { FAVORITE, RECENT }
}
