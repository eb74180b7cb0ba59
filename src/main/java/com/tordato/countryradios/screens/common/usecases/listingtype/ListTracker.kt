package com.tordato.countryradios.screens.common.usecases.listingtype

import android.app.Application
import androidx.core.os.bundleOf
import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.radios.egypt.R

/**
 * The grid/list switch of a list header (the other version's stations screen): the choice is
 * stored as the grid setting, announced with LIST_PRESENTATION_TYPE_CHANGED (its "newValue" the
 * grid state, which that screen's receiver reads) and reported to the app's analytics.
 */
class ListTracker(
    private val application: Application,
    private val analyticsManager: AnalyticsManager2
) {
    /** [isListType]: what the header's ListingTypeView reports, true for the list layout. */
    fun onListTypeSelected(isListType: Boolean) {
        val isGrid = !isListType
        PreferencesHelpers.setBooleanSetting(application, R.string.pref_key_best_list_is_grid, isGrid)
        EventsHelper.sendEvent(
            application,
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED",
            bundleOf("newValue" to isGrid)
        )
        if (isGrid) analyticsManager.clickedListingGrid() else analyticsManager.clickedListingList()
        analyticsManager.setCurrentListingType(isGrid)
    }
}
