package com.tordato.countryradios.screens.home

import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment

/** A home tab's page under the name the tabs adapter uses. */
typealias HomeTabFragment = HomeTabItemFragment
