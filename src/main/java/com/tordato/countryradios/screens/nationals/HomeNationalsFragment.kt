/*
 * Subclass of HomeFragment that adds no members of its own.
 */
package com.tordato.countryradios.screens.nationals

import com.tordato.countryradios.screens.home.HomeFragment

internal class HomeNationalsFragment : HomeFragment()
