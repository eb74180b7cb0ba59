package com.tordato.countryradios.screens.stations

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tordato.radios.egypt.R

/**
 * Navigation from the stations screen: its header's search bar opens the search screen (the main
 * graph's global action); the flag says the search was opened from the stations list.
 */
object StationsFragmentDirections {
    fun actionStationsFragmentToSearchFragment(argFromStations: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_searchFragment
        override val arguments: Bundle = Bundle().apply { putBoolean("argFromStations", argFromStations) }
    }
}
