package com.garlano.ituner.analytics2

/**
 * The app's analytics events and user properties; AnalyticsManager2Impl sends each one to every
 * analytics service.
 */
interface AnalyticsManager2 {

    fun addedToFavorites()

    fun adsSawInterstitial()

    fun adsShowInterstitialFailed()

    fun changedClockModeSetting(enabled: Boolean)

    fun clickedBatteryPreference()

    fun clickedFavorites()

    fun clickedHome()

    fun clickedHomeTab(tabName: CharSequence)

    fun clickedListingGrid()

    fun clickedListingList()

    fun clickedNationals()

    fun clickedPodcasts()

    fun clickedRegionList()

    fun clickedRegionals()

    fun clickedSettings()

    fun clickedStations()

    fun clickedSuggestionsNotificationListen()

    fun clickedSuggestionsNotificationPlayable(position: Int)

    fun cmpChoseLimitedAds()

    fun cmpChoseNonPersonalizedAds()

    fun cmpChosePersonalizedAds()

    fun cmpChoseUnknown()

    fun cmpPopupDisplayed()

    fun cmpPopupRepeatedAccepted()

    fun cmpPopupRepeatedDisplayed()

    fun cmpPopupRepeatedRejected()

    fun fetchedRemoteConfigParams()

    fun firstSessionAnyClick(where: FirstSessionClicks)

    fun firstSessionFirstClickInCustomTab()

    fun firstSessionFirstClickInLegacyStations()

    fun firstSessionFirstClickInPodcasts()

    fun firstSessionFirstClickInRegions()

    fun firstSessionFirstClickInTopStations()

    fun firstSessionFirstClickSearch()

    fun listenedOver10Hours()

    fun listenedOver5Hours()

    fun openedPlayerDetail()

    fun permissionLocationGranted(branch: LocationPermissionTestBranch)

    fun permissionLocationRejected(branch: LocationPermissionTestBranch)

    fun podcastPlayStartFailed(podcastId: Long, hasInternet: Boolean)

    fun podcastPlayStartSuccess()

    fun radioPlayStartFailed(stationId: Long, hasInternet: Boolean)

    fun radioPlayStartSuccess()

    fun setCurrentListingType(useGrid: Boolean)

    fun setCurrentLocationPermission(value: String)

    fun setFirstSessionTimestamp(timestampSeconds: Long)

    fun setFirstSessionVersionName(versionName: String)

    fun setGdprAllowPersonalizedAds(userState: GdprUserState)

    fun setUserLtv(microsUSD: Long)

    fun showSuggestionsNotification()

    fun stationPlayed(stationId: Long)

    fun usedAlarm()

    fun usedSearch()

    fun viewedRegionDetail()

    fun viewedRegionList()

    /** A user action on a screen, reported under its category with the action and its label. */
    fun trackAction(category: AnalyticsCategory, action: String, label: String)

    /** Where a first-session click happened; the play items carry the list position. */
    sealed class FirstSessionClicks {
        data class RadioItem(val position: Int) : FirstSessionClicks()

        data class PodcastItem(val position: Int) : FirstSessionClicks()

        object Search : FirstSessionClicks()

        data class HomeTab(val title: String) : FirstSessionClicks()

        object HomeOrNationals : FirstSessionClicks()

        object RegionList : FirstSessionClicks()

        object RegionListDetail : FirstSessionClicks()

        object StationsList : FirstSessionClicks()

        object Podcasts : FirstSessionClicks()

        object Favorites : FirstSessionClicks()

        object Preferences : FirstSessionClicks()
    }

    /** Where in the app a list action happened, as the item events report it. */
    enum class EventValueAppContentType {
        TOP,
        TOP_RECENT,
    }

    enum class LocationPermissionTestBranch {
        NO_POPUP,
        POPUP_AT_MAIN_ACTIVITY,
        POPUP_INSIDE_NEAR_ME,
        AFTER_PLAY,
    }

    enum class GdprUserState {
        UNKNOWN,
        OUTSIDE_GDPR,
        CONSENTED,
        REJECTED,
    }
}
