/*
 * Turns app actions and settings into named analytics events and user properties and sends each
 * one to every configured analytics service. Each public method logs a debug line through Timber,
 * builds a fixed event or property name, optionally packs parameters into a Bundle, and then calls
 * every service in list order. Some names are derived from arguments, such as boolean flags,
 * clamped positions, sealed-type or enum cases, and trimmed strings, so the set of distinct names
 * sent stays small and predictable. The only member state is the injected service list and one
 * length constant; no call order between methods is needed.
 */
package com.garlano.ituner.analytics2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.garlano.coreprovider.analytics.AnalyticsService
import timber.log.Timber

/**
 * Sends every event to each service in the order of the injected list; with an empty list, events
 * are only written to the debug log and nothing is sent anywhere.
 */
class AnalyticsManager2Impl(
    private val services: List<AnalyticsService>
) : AnalyticsManager2 {

    /**
     * Upper bound, in characters, for free-text event parameter values; only
     * trimEventValueParameter applies it.
     */
    private val EVENT_VALUE_PARAMETER_MAX_LENGTH = 100
    /**
     * Cuts the text to its first 100 characters when it is longer and returns it untouched
     * otherwise; for example, a 150-character tab name keeps indices 0 through 99, while a
     * 100-character one is unchanged.
     */
    private fun trimEventValueParameter(string: CharSequence): CharSequence {
        return if (string.length > EVENT_VALUE_PARAMETER_MAX_LENGTH)
            string.subSequence(0 until EVENT_VALUE_PARAMETER_MAX_LENGTH)
        else
            string
    }

    override fun addedToFavorites() {
        Timber.d("addedToFavorites()")
        // Passing null as the bundle sends the event with no parameters; the same pattern is
        // repeated in most of the no-argument methods below.
        services.forEach {
            it.logEvent("V2_ADDED_TO_FAVORITES", null)
        }
    }

    override fun adsSawInterstitial() {
        Timber.d("adsSawInterstitial()")
        services.forEach {
            it.logEvent("ADS_SAW_INTERSTITIAL", null)
        }
    }
    override fun adsShowInterstitialFailed() {
        Timber.d("adsShowInterstitialFailed()")
        services.forEach {
            it.logEvent("ADS_SHOW_INTERSTITIAL_FAILED", null)
        }
    }

    override fun changedClockModeSetting(enabled: Boolean) {
        Timber.d("changedClockModeSetting($enabled)")
        // One method covers both states by choosing between two event names instead of sending a
        // parameter; for example, enabled = true sends CLOCK_MODE_ENABLED.
        val eventId = if (enabled) "CLOCK_MODE_ENABLED" else "CLOCK_MODE_DISABLED"
        services.forEach {
            it.logEvent(eventId, null)
        }
    }

    override fun clickedBatteryPreference() {
        Timber.d("clickedBatteryPreference()")
        services.forEach {
            it.logEvent("V2_BATTERY_PREFERENCE_CLICKED", null)
        }
    }

    override fun clickedFavorites() {
        Timber.d("clickedFavorites()")
        services.forEach {
            it.logEvent("V2_CLICKED_FAVORITES", null)
        }
    }

    override fun clickedHome() {
        Timber.d("clickedHome()")
        services.forEach {
            it.logEvent("V2_CLICKED_HOME", null)
        }
    }

    override fun clickedHomeTab(tabName: CharSequence) {
        val trimmed = trimEventValueParameter(tabName)
        Timber.d("clickedNationalsTab() => $trimmed")
        // The bundle is built once and the same instance is handed to every service; the trimmed
        // tab name, not the raw argument, goes under TAB_NAME.
        val bundle = Bundle()
        bundle.putCharSequence("TAB_NAME", trimmed)
        services.forEach {
            it.logEvent("V2_CLICKED_HOME_TAB", bundle)
        }
    }

    override fun clickedListingGrid() {
        Timber.d("clickedListingGrid()")
        services.forEach {
            it.logEvent("V2_CLICKED_LISTING_GRID", null)
        }
    }

    override fun clickedListingList() {
        Timber.d("clickedListingList()")
        services.forEach {
            it.logEvent("V2_CLICKED_LISTING_LIST", null)
        }
    }

    override fun clickedNationals() {
        Timber.d("clickedNationals()")
        services.forEach {
            it.logEvent("V2_CLICKED_NATIONALS", null)
        }
    }

    override fun clickedPodcasts() {
        Timber.d("clickedPodcasts()")
        services.forEach {
            it.logEvent("V2_CLICKED_PODCASTS", null)
        }
    }
    override fun clickedRegionList() {
        Timber.d("clickedRegionList()")
        services.forEach {
            it.logEvent("V2_CLICKED_REGION_LIST", null)
        }
    }

    override fun clickedRegionals() {
        Timber.d("clickedRegionals()")
        services.forEach {
            it.logEvent("V2_CLICKED_REGIONALS", null)
        }
    }

    override fun clickedSettings() {
        Timber.d("clickedSettings()")
        services.forEach {
            it.logEvent("V2_CLICKED_SETTINGS", null)
        }
    }

    override fun clickedStations() {
        Timber.d("clickedStations()")
        services.forEach {
            it.logEvent("V2_CLICKED_STATIONS", null)
        }
    }

    override fun clickedSuggestionsNotificationListen() {
        Timber.d("clickedSuggestionsNotificationListen()")
        services.forEach {
            it.logEvent("NOTIF_SUGGESTED_LISTEN", null)
        }
    }

    override fun clickedSuggestionsNotificationPlayable(position: Int) {
        Timber.d("clickedSuggestionsNotificationPlayable()")
        // Keeps positions 1 to 4 and folds everything else to 0, so only five event names can
        // result; for example, 3 sends NOTIF_SUGGESTED_PLAY_3, while 7 or -1 sends
        // NOTIF_SUGGESTED_PLAY_0.
        val suggestion = if (position in (1..4)) position else 0
        services.forEach {
            it.logEvent("NOTIF_SUGGESTED_PLAY_$suggestion", null)
        }
    }

    override fun cmpChoseLimitedAds() {
        Timber.d("cmpChoseLimitedAds")
        services.forEach {
            // Uses the single-argument logEvent form, as do the consent and first-session methods
            // below, instead of passing an explicit null bundle.
            it.logEvent("CMP_LIMITED_ADS")
        }
    }

    override fun cmpChoseNonPersonalizedAds() {
        Timber.d("cmpChoseNonPersonalizedAds")
        services.forEach {
            it.logEvent("CMP_NON_PERSONALIZED_ADS")
        }
    }

    override fun cmpChosePersonalizedAds() {
        Timber.d("cmpChosePersonalizedAds")
        services.forEach {
            it.logEvent("CMP_ALLOW_PERSONALIZED_ADS")
        }
    }

    override fun cmpChoseUnknown() {
        Timber.d("cmpChoseUnknown")
        services.forEach {
            it.logEvent("CMP_UNKNOWN")
        }
    }

    override fun cmpPopupDisplayed() {
        Timber.d("cmpPopupDisplayed()")
        services.forEach {
            it.logEvent("CMP_CONSENT_SHOW_POPUP")
        }
    }

    override fun cmpPopupRepeatedAccepted() {
        Timber.d("cmpPopupRepeatedAccepted()")
        services.forEach {
            it.logEvent("CMP_CONSENT_ACCEPTED_REPOPUP")
        }
    }

    override fun cmpPopupRepeatedDisplayed() {
        Timber.d("cmpPopupRepeatedDisplayed()")
        services.forEach {
            it.logEvent("CMP_CONSENT_SHOW_REPOPUP")
        }
    }

    override fun cmpPopupRepeatedRejected() {
        Timber.d("cmpPopupRepeatedRejected()")
        services.forEach {
            it.logEvent("CMP_CONSENT_REJECTED_REPOPUP")
        }
    }

    override fun fetchedRemoteConfigParams() {
        Timber.d("fetchedRemoteConfigParams()")
        services.forEach {
            it.logEvent("FETCHED_REMOTE_CONFIG_DATA")
        }
    }

    override fun firstSessionAnyClick(where: AnalyticsManager2.FirstSessionClicks) {
        Timber.d("firstSessionAnyClick: $where")

        // Only the two play-item cases carry a position; every other click yields null here, which
        // later skips the play event.
        val firstSessionPlayPosition = when (where) {
            is AnalyticsManager2.FirstSessionClicks.PodcastItem -> where.position
            is AnalyticsManager2.FirstSessionClicks.RadioItem -> where.position
            else -> null
        }
        // The when is used as a value and has no else branch, so it must cover every
        // FirstSessionClicks case; a new case will not compile until a branch is added. Object
        // cases match by equality, and data-carrying cases match with is.
        val clickWhereStr = when (where) {
            is AnalyticsManager2.FirstSessionClicks.RadioItem -> "Radio play item"
            is AnalyticsManager2.FirstSessionClicks.PodcastItem -> "Podcast play item"
            is AnalyticsManager2.FirstSessionClicks.Search -> "Search"

            is AnalyticsManager2.FirstSessionClicks.HomeTab -> "Home tab: ${where.title}"
            AnalyticsManager2.FirstSessionClicks.HomeOrNationals -> "Home or Nationals"

            AnalyticsManager2.FirstSessionClicks.RegionList -> "Region List"
            AnalyticsManager2.FirstSessionClicks.RegionListDetail -> "Region List Detail"
            AnalyticsManager2.FirstSessionClicks.StationsList -> "Stations (old UI)"
            AnalyticsManager2.FirstSessionClicks.Podcasts -> "Podcasts"
            AnalyticsManager2.FirstSessionClicks.Favorites -> "Favorites"
            AnalyticsManager2.FirstSessionClicks.Preferences -> "Preferences"
        }

        // A click on a play item produces two events per service, FIRST_SESSION_PLAY first and
        // then FIRST_SESSION_CLICK; any other click produces only the click event.
        if (firstSessionPlayPosition != null) {
            Timber.d("firstSession play position: $firstSessionPlayPosition")
            // The position is stored with its numeric type rather than as a string, unlike the
            // other numeric values in this class.
            val playBundle = bundleOf("FIRST_SESSION_PLAY_POSITION" to firstSessionPlayPosition)

            services.forEach {
                it.logEvent("FIRST_SESSION_PLAY", playBundle)
            }
        }
        // The readable click description is the only parameter of the click event.
        val clickBundle = bundleOf("FIRST_SESSION_CLICK_WHERE" to clickWhereStr)
        services.forEach {
            it.logEvent("FIRST_SESSION_CLICK", clickBundle)
        }
    }

    override fun firstSessionFirstClickInCustomTab() {
        Timber.d("firstSessionFirstClickInCustomTab()")
        services.forEach {
            it.logEvent("FIRST_CLICK_PLAY_ITEM_CUSTOM_TAB")
        }
    }

    override fun firstSessionFirstClickInLegacyStations() {
        Timber.d("firstSessionFirstClickInLegacyStations()")
        services.forEach {
            it.logEvent("FIRST_CLICK_PLAY_ITEM_LEGACY_STATIONS")
        }
    }

    override fun firstSessionFirstClickInPodcasts() {
        Timber.d("firstSessionFirstClickInPodcasts()")
        services.forEach {
            it.logEvent("FIRST_CLICK_PLAY_ITEM_PODCASTS")
        }
    }

    override fun firstSessionFirstClickInRegions() {
        Timber.d("firstSessionFirstClickInLegacyStations()")
        services.forEach {
            it.logEvent("FIRST_CLICK_PLAY_ITEM_LOCALS")
        }
    }

    override fun firstSessionFirstClickInTopStations() {
        Timber.d("firstSessionFirstClickInTopStations()")
        services.forEach {
            it.logEvent("FIRST_CLICK_PLAY_ITEM")
        }
    }

    override fun firstSessionFirstClickSearch() {
        Timber.d("firstSessionFirstClickSearch()")
        services.forEach {
            it.logEvent("FIRST_CLICK_SEARCH")
        }
    }

    override fun listenedOver10Hours() {
        Timber.d("listenedOver10Hours()")
        services.forEach {
            it.logEvent("V2_LISTENED_OVER_10_HOURS", null)
        }
    }

    override fun listenedOver5Hours() {
        Timber.d("listenedOver5Hours()")
        services.forEach {
            it.logEvent("V2_LISTENED_OVER_5_HOURS", null)
        }
    }

    override fun openedPlayerDetail() {
        Timber.d("openedPlayerDetail()")
        services.forEach {
            it.logEvent("OPENED_PLAYER_DETAIL", null)
        }
    }

    override fun permissionLocationGranted(branch: AnalyticsManager2.LocationPermissionTestBranch) {
        // Maps each test branch to a short suffix, so that, for example, POPUP_INSIDE_NEAR_ME
        // sends LOCATION_GRANTED_POPUP_NEAR_ME; the when must list every enum constant.
        val branchStr = when (branch) {
            AnalyticsManager2.LocationPermissionTestBranch.NO_POPUP -> "NO_POPUP"
            AnalyticsManager2.LocationPermissionTestBranch.POPUP_AT_MAIN_ACTIVITY -> "POPUP_MAIN_ACTIVITY"
            AnalyticsManager2.LocationPermissionTestBranch.POPUP_INSIDE_NEAR_ME -> "POPUP_NEAR_ME"
            AnalyticsManager2.LocationPermissionTestBranch.AFTER_PLAY -> "AFTER_PLAY"
        }
        val eventStr = "LOCATION_GRANTED_$branchStr"
        services.forEach {
            it.logEvent(eventStr)
        }
    }

    override fun permissionLocationRejected(branch: AnalyticsManager2.LocationPermissionTestBranch) {
        // Uses the same branch-to-suffix mapping as the granted case, so granted and rejected
        // events for one branch differ only in their prefix.
        val branchStr = when (branch) {
            AnalyticsManager2.LocationPermissionTestBranch.NO_POPUP -> "NO_POPUP"
            AnalyticsManager2.LocationPermissionTestBranch.POPUP_AT_MAIN_ACTIVITY -> "POPUP_MAIN_ACTIVITY"
            AnalyticsManager2.LocationPermissionTestBranch.POPUP_INSIDE_NEAR_ME -> "POPUP_NEAR_ME"
            AnalyticsManager2.LocationPermissionTestBranch.AFTER_PLAY -> "AFTER_PLAY"
        }
        val eventStr = "LOCATION_REJECTED_$branchStr"
        services.forEach {
            it.logEvent(eventStr)
        }
    }

    override fun podcastPlayStartFailed(podcastId: Long, hasInternet: Boolean) {
        Timber.d("podcastPlayStartFailed()")
        // The flag is sent as the text "true" or "false" under HAS_INTERNET, and that is the only
        // parameter of the event.
        val bundle = bundleOf("HAS_INTERNET" to hasInternet.toString())
        services.forEach {
            it.logEvent("V3_PODCAST_PLAY_FAILED", bundle)
        }
    }

    override fun podcastPlayStartSuccess() {
        Timber.d("podcastPlayStartSuccess()")
        services.forEach {
            it.logEvent("V3_PODCAST_PLAY_SUCCESS", null)
        }
    }

    override fun radioPlayStartFailed(stationId: Long, hasInternet: Boolean) {
        Timber.d("radioPlayStartFailed()")
        // Same parameter shape as the podcast failure event, so the two can be compared directly.
        val bundle = bundleOf("HAS_INTERNET" to hasInternet.toString())
        services.forEach {
            it.logEvent("V3_RADIO_PLAY_FAILED", bundle)
        }
    }

    override fun radioPlayStartSuccess() {
        Timber.d("radioPlayStartSuccess()")
        services.forEach {
            it.logEvent("V3_RADIO_PLAY_SUCCESS", null)
        }
    }

    override fun setCurrentListingType(useGrid: Boolean) {
        // Stored as a user property instead of an event, so each call replaces the value rather
        // than adding to a count.
        val listingStr = if (useGrid) "GRID" else "LIST"
        services.forEach {
            it.setUserProperty("RADIOS_LISTING_TYPE", listingStr)
        }
    }

    override fun setCurrentLocationPermission(value: String) {
        // An empty value returns before any service is called, so it never overwrites the
        // CURRENT_LOCATION property.
        if (value.isEmpty())
            return

        services.forEach {
            it.setUserProperty("CURRENT_LOCATION", value)
        }
    }

    override fun setFirstSessionTimestamp(timestampSeconds: Long) {
        services.forEach {
            // The seconds value is sent as a decimal string, for example 1700000000 becomes
            // "1700000000".
            it.setUserProperty("FIRST_SESSION_TIMESTAMP", timestampSeconds.toString())
        }
    }

    override fun setFirstSessionVersionName(versionName: String) {
        services.forEach {
            it.setUserProperty("FIRST_SESSION_VERSION", versionName)
        }
    }

    override fun setGdprAllowPersonalizedAds(userState: AnalyticsManager2.GdprUserState) {
        Timber.d("setGdprAllowPersonalizedAds => $userState")
        // Each GDPR state maps to a fixed string, so the property only ever takes one of these
        // four values.
        val strValue = when (userState) {
            AnalyticsManager2.GdprUserState.UNKNOWN -> "UNKNOWN"
            AnalyticsManager2.GdprUserState.OUTSIDE_GDPR -> "OUTSIDE_GDPR"
            AnalyticsManager2.GdprUserState.CONSENTED -> "CONSENTED"
            AnalyticsManager2.GdprUserState.REJECTED -> "REJECTED"
        }
        services.forEach { it.setUserProperty("GDPR_POPUP_RESULT", strValue) }
    }

    override fun setUserLtv(microsUSD: Long) {
        // The micro-dollar amount is sent unconverted as a string; for example, 1500000 micros
        // stays "1500000".
        services.forEach { it.setUserProperty("USER_LTV", microsUSD.toString()) }
    }

    override fun showSuggestionsNotification() {
        Timber.d("showSuggestionsNotification()")
        services.forEach { it.logEvent("NOTIF_SUGGESTED_SHOW_NOTIFICATION", null) }
    }

    override fun stationPlayed(stationId: Long) {
        Timber.d("stationPlayed()")
        val bundle = Bundle()
        // The station ID is sent as a string under STATION_ID, and a new bundle is built on each
        // call.
        bundle.putString("STATION_ID", stationId.toString())
        services.forEach { it.logEvent("PLAYED_STATION", bundle) }
    }

    override fun usedAlarm() {
        Timber.d("usedAlarm()")
        services.forEach { it.logEvent("V2_USED_ALARM", null) }
    }

    override fun usedSearch() {
        Timber.d("usedSearch()")
        services.forEach { it.logEvent("V2_USED_SEARCH", null) }
    }

    override fun viewedRegionDetail() {
        Timber.d("viewedRegionDetail()")
        services.forEach { it.logEvent("V2_VIEWED_REGION_DETAIL", null) }
    }

    override fun viewedRegionList() {
        Timber.d("viewedRegionList()")
        services.forEach { it.logEvent("V2_VIEWED_REGION_LIST", null) }
    }

    override fun trackAction(category: AnalyticsCategory, action: String, label: String) {
        Timber.d("trackAction($category, $action, $label)")
        // The category's name becomes the event name, and bundleOf runs inside the loop, so each
        // service receives its own bundle holding action and label, unlike the shared bundles used
        // above.
        services.forEach { it.logEvent(category.name, bundleOf("action" to action, "label" to label)) }
    }
}
