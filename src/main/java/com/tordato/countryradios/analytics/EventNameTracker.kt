/*
 * Translates analytics events into fixed upper-case event-name strings and looks each name up in a
 * private set of tracked names. onEvent picks at most one name per event through a single when,
 * with location-permission events taking a suffix from popupTypeName, and events matching no
 * branch give an empty list. The private companion object holds the suffix constants, the premium
 * property keys read by setUserProperty and onReset, and the tracked-name set. All of these are
 * read-only values, so the listener methods can be called in any order and from any instance with
 * the same outcome.
 */
package com.tordato.countryradios.analytics

import com.garlano.ituner.managers.analytics.AnalyticsListener
import com.garlano.ituner.managers.analytics.events.AddedToFavorites
import com.garlano.ituner.managers.analytics.events.AnalyticsEvent
import com.garlano.ituner.managers.analytics.events.BatteryPreferenceClicked
import com.garlano.ituner.managers.analytics.events.ClickedFavorites
import com.garlano.ituner.managers.analytics.events.ClickedHomeTab
import com.garlano.ituner.managers.analytics.events.ClickedListingGrid
import com.garlano.ituner.managers.analytics.events.ClickedListingList
import com.garlano.ituner.managers.analytics.events.ClickedNationals
import com.garlano.ituner.managers.analytics.events.ClickedPodcasts
import com.garlano.ituner.managers.analytics.events.ClickedRegionals
import com.garlano.ituner.managers.analytics.events.ClickedSettings
import com.garlano.ituner.managers.analytics.events.ClickedWorld
import com.garlano.ituner.managers.analytics.events.ClockModeChangedEvent
import com.garlano.ituner.managers.analytics.events.CmpAllowPersonalizedAds
import com.garlano.ituner.managers.analytics.events.CmpConsentAcceptedRepopup
import com.garlano.ituner.managers.analytics.events.CmpConsentRejectedRepopup
import com.garlano.ituner.managers.analytics.events.CmpConsentShowPopup
import com.garlano.ituner.managers.analytics.events.CmpConsentShowRepopup
import com.garlano.ituner.managers.analytics.events.CmpUnknown
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItem
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemCustomTab
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemLocals
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemPodcasts
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemWorldRadios
import com.garlano.ituner.managers.analytics.events.FirstClickSearch
import com.garlano.ituner.managers.analytics.events.FirstSessionAnyClick
import com.garlano.ituner.managers.analytics.events.ItemEvent
import com.garlano.ituner.managers.analytics.events.ListenedOver10Hours
import com.garlano.ituner.managers.analytics.events.ListenedOver5Hours
import com.garlano.ituner.managers.analytics.events.OpenedPlayerDetail
import com.garlano.ituner.managers.analytics.events.PermissionLocationGrantedEvent
import com.garlano.ituner.managers.analytics.events.PermissionLocationRejectedEvent
import com.garlano.ituner.managers.analytics.events.PodcastItemEvent
import com.garlano.ituner.managers.analytics.events.PodcastPlayStartFailedEvent
import com.garlano.ituner.managers.analytics.events.PodcastPlaySuccess
import com.garlano.ituner.managers.analytics.events.RadioItemEvent
import com.garlano.ituner.managers.analytics.events.RadioPlayStartFailedEvent
import com.garlano.ituner.managers.analytics.events.RadioPlaySuccess
import com.garlano.ituner.managers.analytics.events.ScreenEvent
import com.garlano.ituner.managers.analytics.events.StationPlayedEvent
import com.garlano.ituner.managers.analytics.events.UsedAlarm
import com.garlano.ituner.managers.analytics.events.ViewedRegionDetail
import com.garlano.ituner.managers.analytics.events.ViewedRegionList
import com.garlano.ituner.managers.analytics.events.ViewedWorldByCountry
import com.garlano.ituner.managers.analytics.events.ViewedWorldByGenre
import com.garlano.ituner.managers.analytics.events.ViewedWorldByXList
import com.garlano.ituner.managers.analytics.events.ViewedWorldMainTop

import kotlin.NoWhenBranchMatchedException

/**
 * Analytics listener that maps events to their event names and checks them against the known names.
 */
public class EventNameTracker : AnalyticsListener {
    /**
     * Each branch builds a list of zero or one name, so the loop below runs at most once per
     * event. Branches written with is test the event's type and let the code read its properties,
     * while bare names match only when the event equals that named value.
     */
    override fun onEvent(event: AnalyticsEvent) {
        val names: List<String> = when (event) {
            is ClockModeChangedEvent -> listOf(if (event.isEnabled) "CLOCK_MODE_ENABLED" else "CLOCK_MODE_DISABLED")
            CmpAllowPersonalizedAds -> listOf("CMP_ALLOW_PERSONALIZED_ADS")
            CmpUnknown -> listOf("CMP_UNKNOWN")
            CmpConsentShowPopup -> listOf("CMP_CONSENT_SHOW_POPUP")
            CmpConsentAcceptedRepopup -> listOf("CMP_CONSENT_ACCEPTED_REPOPUP")
            CmpConsentShowRepopup -> listOf("CMP_CONSENT_SHOW_REPOPUP")
            CmpConsentRejectedRepopup -> listOf("CMP_CONSENT_REJECTED_REPOPUP")
            FirstClickPlayItem -> listOf("FIRST_CLICK_PLAY_ITEM")
            FirstClickPlayItemCustomTab -> listOf("FIRST_CLICK_PLAY_ITEM_CUSTOM_TAB")
            FirstClickPlayItemLocals -> listOf("FIRST_CLICK_PLAY_ITEM_LOCALS")
            FirstClickPlayItemPodcasts -> listOf("FIRST_CLICK_PLAY_ITEM_PODCASTS")
            FirstClickPlayItemWorldRadios -> listOf("FIRST_CLICK_PLAY_ITEM_WORLD_RADIOS")
            is FirstClickSearch -> listOf("FIRST_CLICK_SEARCH")
            is FirstSessionAnyClick -> {
                // The item is held in a local val so both type checks read the same value; any
                // item kind other than the two tested gives exactly one name.
                val item: ItemEvent = event.item
                // Clicks on radio or podcast items are not counted as a first-session click
                if (item !is RadioItemEvent && item !is PodcastItemEvent) listOf("FIRST_SESSION_CLICK") else emptyList()
            }
            is PermissionLocationGrantedEvent -> listOf("LOCATION_GRANTED_" + popupTypeName(event.popupType))
            is PermissionLocationRejectedEvent -> listOf("LOCATION_REJECTED_" + popupTypeName(event.popupType))
            OpenedPlayerDetail -> listOf("OPENED_PLAYER_DETAIL")
            is StationPlayedEvent -> listOf("PLAYED_STATION")
            // From here names carry a V2_ prefix and later ones V3_, and the prefix is part of the
            // exact string looked up in trackedEventNames.
            AddedToFavorites -> listOf("V2_ADDED_TO_FAVORITES")
            BatteryPreferenceClicked -> listOf("V2_BATTERY_PREFERENCE_CLICKED")
            ClickedFavorites -> listOf("V2_CLICKED_FAVORITES")
            is ClickedHomeTab -> listOf("V2_CLICKED_HOME_TAB")
            ClickedListingGrid -> listOf("V2_CLICKED_LISTING_GRID")
            ClickedListingList -> listOf("V2_CLICKED_LISTING_LIST")
            ClickedNationals -> listOf("V2_CLICKED_NATIONALS")
            ClickedPodcasts -> listOf("V2_CLICKED_PODCASTS")
            ClickedRegionals -> listOf("V2_CLICKED_REGIONALS")
            ClickedSettings -> listOf("V2_CLICKED_SETTINGS")
            ClickedWorld -> listOf("V2_CLICKED_WORLD")
            ListenedOver10Hours -> listOf("V2_LISTENED_OVER_10_HOURS")
            ListenedOver5Hours -> listOf("V2_LISTENED_OVER_5_HOURS")
            UsedAlarm -> listOf("V2_USED_ALARM")
            ScreenEvent -> listOf("V2_USED_SEARCH")
            ViewedRegionDetail -> listOf("V2_VIEWED_REGION_DETAIL")
            ViewedRegionList -> listOf("V2_VIEWED_REGION_LIST")
            ViewedWorldByCountry -> listOf("V2_VIEWED_WORLD_BY_COUNTRY")
            ViewedWorldByGenre -> listOf("V2_VIEWED_WORLD_BY_GENRE")
            ViewedWorldMainTop -> listOf("V2_VIEWED_WORLD_MAIN_TOP")
            ViewedWorldByXList -> listOf("V2_VIEWED_WORLD_RADIOS_BY_X_LIST")
            is PodcastPlayStartFailedEvent -> listOf("V3_PODCAST_PLAY_FAILED")
            // Failure events are class types matched with is and may carry data, but only the
            // fixed name string is produced from them; success events are matched by equality.
            PodcastPlaySuccess -> listOf("V3_PODCAST_PLAY_SUCCESS")
            is RadioPlayStartFailedEvent -> listOf("V3_RADIO_PLAY_FAILED")
            RadioPlaySuccess -> listOf("V3_RADIO_PLAY_SUCCESS")
            else -> emptyList()
        }
        // Each produced name is looked up by exact, case-sensitive string equality, so a name
        // differing only in case or prefix does not match.
        for (name in names) {
            trackedEventNames.contains(name)
        }
    }

    /**
     * Returns at once when the key is is_premium or android_auto; the value argument is not read
     * for any key.
     */
    override fun setUserProperty(key: String, value: String) {
        if (key in premiumPropertyKeys) return
    }

    /**
     * Looks up android_auto in premiumPropertyKeys and changes no state.
     */
    override fun onReset() {
        premiumPropertyKeys.contains("android_auto")
    }

    /**
     * Flag changes are accepted and ignored; the tracker keeps no per-instance state to update.
     */
    override fun onFlagsChanged(
        isDatabaseEdited: Boolean,
        isFavoriteEdited: Boolean,
        isUserLoggedIn: Boolean,
        shouldFreezeData: Boolean
    ) = Unit

    // Maps the location-permission branch to its event-name suffix.
    private fun popupTypeName(popupType: Int): String = when (popupType) {
        // Example: a PermissionLocationRejectedEvent with popupType 4 becomes
        // LOCATION_REJECTED_AFTER_PLAY. Any value outside 1 to 4 throws
        // NoWhenBranchMatchedException, which leaves onEvent before any name is looked up.
        1 -> BRANCH_NO_POPUP
        2 -> BRANCH_POPUP_MAIN_ACTIVITY
        3 -> BRANCH_POPUP_NEAR_ME
        4 -> BRANCH_AFTER_PLAY
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Private to this class, so the constants and sets are shared by every instance and visible to
     * no other code.
     */
    private companion object {
        const val BRANCH_NO_POPUP = "NO_POPUP"
        const val BRANCH_POPUP_MAIN_ACTIVITY = "POPUP_MAIN_ACTIVITY"
        const val BRANCH_POPUP_NEAR_ME = "POPUP_NEAR_ME"
        const val BRANCH_AFTER_PLAY = "AFTER_PLAY"

        /**
         * Membership is by exact key string; both setUserProperty and onReset consult this set.
         */
        val premiumPropertyKeys = setOf("is_premium", "android_auto")

        /**
         * Only strings in this set match the lookup in onEvent. Of the location names it lists
         * only the AFTER_PLAY and POPUP_MAIN_ACTIVITY suffixes, so popupType 1 or 3 builds a name
         * that is not found here, for example LOCATION_GRANTED_NO_POPUP.
         */
        val trackedEventNames = setOf(
            "CLOCK_MODE_DISABLED", "CLOCK_MODE_ENABLED",
            "CMP_ALLOW_PERSONALIZED_ADS", "CMP_CONSENT_ACCEPTED_REPOPUP", "CMP_CONSENT_ALL",
            "CMP_CONSENT_REJECTED_REPOPUP", "CMP_CONSENT_SHOW_POPUP", "CMP_CONSENT_SHOW_REPOPUP", "CMP_UNKNOWN",
            "FIRST_CLICK_PLAY_ITEM", "FIRST_CLICK_PLAY_ITEM_CUSTOM_TAB", "FIRST_CLICK_PLAY_ITEM_LOCALS",
            "FIRST_CLICK_PLAY_ITEM_PODCASTS", "FIRST_CLICK_PLAY_ITEM_WORLD_RADIOS", "FIRST_CLICK_SEARCH",
            "FIRST_SESSION_CLICK", "FIRST_SESSION_PLAY", "LOCATION_GRANTED_AFTER_PLAY",
            "LOCATION_GRANTED_POPUP_MAIN_ACTIVITY", "LOCATION_REJECTED_AFTER_PLAY",
            "LOCATION_REJECTED_POPUP_MAIN_ACTIVITY", "OPENED_PLAYER_DETAIL", "PLAYED_STATION", "V2_ADDED_TO_FAVORITES",
            "V2_BATTERY_POPUP_ACCEPTED", "V2_BATTERY_POPUP_CANCELED", "V2_BATTERY_POPUP_SHOWED",
            "V2_BATTERY_PREFERENCE_CLICKED", "V2_CLICKED_BACK_TOOLBAR", "V2_CLICKED_FAVORITES", "V2_CLICKED_HOME_TAB",
            "V2_CLICKED_LISTING_GRID", "V2_CLICKED_LISTING_LIST", "V2_CLICKED_NATIONALS", "V2_CLICKED_PODCASTS",
            "V2_CLICKED_REGIONALS", "V2_CLICKED_SETTINGS", "V2_CLICKED_WORLD", "V2_LISTENED_OVER_10_HOURS",
            "V2_LISTENED_OVER_5_HOURS", "V2_USED_ALARM", "V2_USED_SEARCH", "V2_VIEWED_REGION_DETAIL",
            "V2_VIEWED_REGION_LIST", "V2_VIEWED_WORLD_BY_COUNTRY", "V2_VIEWED_WORLD_BY_GENRE",
            "V2_VIEWED_WORLD_MAIN_TOP", "V2_VIEWED_WORLD_RADIOS_BY_X_LIST", "V3_PODCAST_PLAY_FAILED",
            "V3_PODCAST_PLAY_SUCCESS", "V3_RADIO_PLAY_FAILED", "V3_RADIO_PLAY_SUCCESS"
        )
    }
}
