package com.garlano.ituner.managers.analytics.events

/**
 * Where the location permission was asked, as the permission events keep it (an int; the order
 * that coil.intercept.a.s names).
 */
object PermissionLocationEventBranch {
    const val NO_POPUP = 1
    const val POPUP_MAIN_ACTIVITY = 2
    const val POPUP_NEAR_ME = 3
    const val AFTER_PLAY = 4
}
