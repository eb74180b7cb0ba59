package com.garlano.ituner.media.service2

import androidx.fragment.app.Fragment
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.base.customviews.ListingTypeCallback
import com.tordato.radios.egypt.R

/**
 * The list-format toggle's callback of the list screens (kind 7: the region detail). The toggle
 * reports whether the list layout is chosen; the grid setting is stored and announced with
 * LIST_PRESENTATION_TYPE_CHANGED, which the screens' receivers apply to their adapters.
 */
class ListTypeSelectedListener(private val fragment: Fragment, private val kind: Int) : ListingTypeCallback {
    override fun onToggled(toggled: Boolean) {
        val context = fragment.context ?: return
        PreferencesHelpers.setBooleanSetting(context, R.string.pref_key_best_list_is_grid, !toggled)
        EventsHelper.sendEvent(context, "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED")
    }
}
