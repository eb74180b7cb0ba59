package com.tordato.countryradios.screens.podcasts

import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.tordato.countryradios.base.adapters.ItemActionArgs
import com.tordato.countryradios.base.adapters.ListAction

/**
 * The home-tab adapter's item listener in the form that the other version's stations screen
 * hands it: the action (a row tap, a star tap) and the item in two arguments.
 */
fun interface ItemActionListener : com.tordato.countryradios.base.adapters.ItemActionListener {
    fun onItemAction(action: ListAction, item: UserSelectable)

    override fun onItemAction(actionArgs: ItemActionArgs) = onItemAction(actionArgs.action, actionArgs.item)
}
