package com.tordato.countryradios.base.adapters

import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.tordato.countryradios.screens.home.tabitem.`HomeTabItemAdapter$OnItemActionListener`

/** What was done to an item of a list: the row tapped, its star tapped, its options asked for. */
enum class ListAction { PRIMARY_ACTION, FAVORITE_ACTION, ALTERNATIVE_ACTION }

/**
 * One action on a list item: [data] the item, [item] the same item as the player takes it, [extra]
 * where the action came from (null when the list does not say).
 */
class ItemActionArgs(val action: ListAction, val data: UserSelectable, val extra: Any? = null) {
    val item: UserSelectable
        get() = data
}

/**
 * The home-tab adapter's item listener in the form that hears every action in one call (the
 * adapter hands a row tap and a star tap to it).
 */
fun interface ItemActionListener : `HomeTabItemAdapter$OnItemActionListener` {
    fun onItemAction(actionArgs: ItemActionArgs)
}
