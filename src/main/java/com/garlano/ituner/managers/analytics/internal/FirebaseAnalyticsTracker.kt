/*
 * Translates the app's analytics events into Firebase Analytics calls. onEvent matches each
 * incoming AnalyticsEvent in a single when, picking a fixed event name and, for events that carry
 * data, a Bundle of parameters, then logs the pair through the FirebaseAnalytics instance held for
 * the application context. Consent flags from onFlagsChanged and user properties from
 * setUserProperty go straight to that same instance, and construction sets one user property
 * before any other method can run. Free-text parameters pass through truncateParam to stay within
 * Firebase's length limit, and an event type with no matching branch makes onEvent throw.
 */
package com.garlano.ituner.managers.analytics.internal

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.garlano.ituner.managers.analytics.AnalyticsListener
import com.garlano.ituner.managers.analytics.events.AddedToFavorites
import com.garlano.ituner.managers.analytics.events.AdsPaidImpression
import com.garlano.ituner.managers.analytics.events.BatteryPreferenceClicked
import com.garlano.ituner.managers.analytics.events.ClickedEpisodeChapter
import com.garlano.ituner.managers.analytics.events.ClickedEpisodeHighlight
import com.garlano.ituner.managers.analytics.events.ClickedEpisodeTranscriptionTab
import com.garlano.ituner.managers.analytics.events.ClickedFavorites
import com.garlano.ituner.managers.analytics.events.ClickedHomeTab
import com.garlano.ituner.managers.analytics.events.ClickedHomeTabFavorites
import com.garlano.ituner.managers.analytics.events.ClickedListingGrid
import com.garlano.ituner.managers.analytics.events.ClickedListingList
import com.garlano.ituner.managers.analytics.events.ClickedNationals
import com.garlano.ituner.managers.analytics.events.ClickedNews
import com.garlano.ituner.managers.analytics.events.ClickedNewsCartoonsEvent
import com.garlano.ituner.managers.analytics.events.ClickedNewsSearch
import com.garlano.ituner.managers.analytics.events.ClickedPodcasts
import com.garlano.ituner.managers.analytics.events.ClickedRegionList
import com.garlano.ituner.managers.analytics.events.ClickedRegionals
import com.garlano.ituner.managers.analytics.events.ClickedSettings
import com.garlano.ituner.managers.analytics.events.ClickedSuggestionsNotificationPlayableEvent
import com.garlano.ituner.managers.analytics.events.ClickedToolbarFavorites
import com.garlano.ituner.managers.analytics.events.ClickedTranscriptPreview
import com.garlano.ituner.managers.analytics.events.ClickedTranscriptSegment
import com.garlano.ituner.managers.analytics.events.ClickedWorld
import com.garlano.ituner.managers.analytics.events.ClockModeChangedEvent
import com.garlano.ituner.managers.analytics.events.CmpAllowPersonalizedAds
import com.garlano.ituner.managers.analytics.events.CmpConsentAcceptedRepopup
import com.garlano.ituner.managers.analytics.events.CmpConsentRejectedRepopup
import com.garlano.ituner.managers.analytics.events.CmpConsentShowPopup
import com.garlano.ituner.managers.analytics.events.CmpConsentShowRepopup
import com.garlano.ituner.managers.analytics.events.CmpLimitedAds
import com.garlano.ituner.managers.analytics.events.CmpNonPersonalizedAds
import com.garlano.ituner.managers.analytics.events.CmpUnknown
import com.garlano.ituner.managers.analytics.events.FetchedRemoteConfigData
import com.garlano.ituner.managers.analytics.events.FavoritesSource
import com.garlano.ituner.managers.analytics.events.FirebaseAdImpression
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItem
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemCustomTab
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemLegacyStations
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemLocals
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemPodcasts
import com.garlano.ituner.managers.analytics.events.FirstClickPlayItemWorldRadios
import com.garlano.ituner.managers.analytics.events.FirstClickSearch
import com.garlano.ituner.managers.analytics.events.FirstSessionAnyClick
import com.garlano.ituner.managers.analytics.events.HomeOrNationalsSource
import com.garlano.ituner.managers.analytics.events.HomeTab
import com.garlano.ituner.managers.analytics.events.ListenClickedEvent
import com.garlano.ituner.managers.analytics.events.ListenedOver10Hours
import com.garlano.ituner.managers.analytics.events.ListenedOver5Hours
import com.garlano.ituner.managers.analytics.events.LocalPushAction
import com.garlano.ituner.managers.analytics.events.MarketingPopupAction
import com.garlano.ituner.managers.analytics.events.MarketingPopupShow
import com.garlano.ituner.managers.analytics.events.NewsSource
import com.garlano.ituner.managers.analytics.events.NotifSuggestedShowNotification
import com.garlano.ituner.managers.analytics.events.OpenedPlayerDetail
import com.garlano.ituner.managers.analytics.events.PermissionLocationEventBranch
import com.garlano.ituner.managers.analytics.events.PermissionLocationGrantedEvent
import com.garlano.ituner.managers.analytics.events.PermissionLocationRejectedEvent
import com.garlano.ituner.managers.analytics.events.PlayedFromEpisodeTranscription
import com.garlano.ituner.managers.analytics.events.PodcastItemEvent
import com.garlano.ituner.managers.analytics.events.PodcastPlayStartFailedEvent
import com.garlano.ituner.managers.analytics.events.PodcastPlaySuccess
import com.garlano.ituner.managers.analytics.events.PodcastsSource
import com.garlano.ituner.managers.analytics.events.PreferencesSource
import com.garlano.ituner.managers.analytics.events.RadioItemEvent
import com.garlano.ituner.managers.analytics.events.RadioPlayStartFailedEvent
import com.garlano.ituner.managers.analytics.events.RadioPlaySuccess
import com.garlano.ituner.managers.analytics.events.RegionListDetailSource
import com.garlano.ituner.managers.analytics.events.RegionListSource
import com.garlano.ituner.managers.analytics.events.ScreenEvent
import com.garlano.ituner.managers.analytics.events.SearchSource
import com.garlano.ituner.managers.analytics.events.StationPlayedEvent
import com.garlano.ituner.managers.analytics.events.TaichiAdImpressionRevenue
import com.garlano.ituner.managers.analytics.events.TaichiTotalAdsRevenue
import com.garlano.ituner.managers.analytics.events.UsedAlarm
import com.garlano.ituner.managers.analytics.events.UsedTranscriptSearch
import com.garlano.ituner.managers.analytics.events.ViewedEpisodeTranscription
import com.garlano.ituner.managers.analytics.events.ViewedRegionDetail
import com.garlano.ituner.managers.analytics.events.ViewedRegionList
import com.garlano.ituner.managers.analytics.events.ViewedTranscriptPreview
import com.garlano.ituner.managers.analytics.events.ViewedWorldByCountry
import com.garlano.ituner.managers.analytics.events.ViewedWorldByGenre
import com.garlano.ituner.managers.analytics.events.ViewedWorldMainTop
import com.garlano.ituner.managers.analytics.events.ViewedWorldRadiosByXList
import com.garlano.ituner.managers.analytics.events.WorldByCountrySource
import com.garlano.ituner.managers.analytics.events.WorldByGenreSource
import com.garlano.ituner.managers.analytics.events.WorldTabSource
import com.garlano.ituner.managers.analytics.events.AnalyticsEvent
import com.garlano.ituner.managers.analytics.events.EpisodeTranscriptionSource
import com.tordato.countryradios.CountryRadiosApplication
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * Implements AnalyticsListener by forwarding to Firebase; the application object passed in is the
 * Context used to obtain the FirebaseAnalytics instance.
 */
class FirebaseAnalyticsTracker(
    context: CountryRadiosApplication
) : AnalyticsListener {
    private val context: Context = context
    /**
     * Created before the init block runs, because Kotlin runs property initializers and init
     * blocks in declaration order; moving init above this line would make setUserProperty use the
     * property before it is assigned.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        // Sets a fixed platform value at construction, going through the overridden
        // setUserProperty so it takes the same path as later property updates.
        setUserProperty("DEVICE_PLATFORM", "google")
    }

    /**
     * Nothing is cleared on reset; consent and user properties already sent to Firebase stay as
     * they were.
     */
    override fun onReset() {}

    // Firebase accepts parameter values of at most 100 characters
    private fun truncateParam(str: String): CharSequence {
        // Cuts only strings longer than the limit: a 150-character title keeps its first 100
        // characters, while a 100-character one is returned unchanged.
        return if (str.length > 100) str.subSequence(0, 100) else str
    }

    /**
     * Maps each of the four flags independently to GRANTED or DENIED and sends them together in
     * one setConsent call; for example analytics=true, ad=false, userData=false,
     * adPersonalization=true grants analytics storage and ad personalization and denies ad storage
     * and ad user data.
     */
    override fun onFlagsChanged(
        analytics: Boolean,
        ad: Boolean,
        userData: Boolean,
        adPersonalization: Boolean
    ) {
        this.firebaseAnalytics.setConsent(ConsentBuilder().apply {
            analyticsStorage =
                if (analytics) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
            adStorage =
                if (ad) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
            adUserData =
                if (userData) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
            // The this. qualifier is required: inside apply the bare name resolves to the function
            // parameter, which shadows the builder property, so the assignment would target the
            // read-only Boolean parameter and fail to compile.
            this.adPersonalization =
                if (adPersonalization) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        }.asMap())
    }

    /**
     * Passes name and value through unchanged; a null value clears the property in Firebase.
     */
    override fun setUserProperty(name: String, value: String?) {
        this.firebaseAnalytics.setUserProperty(name, value)
    }

    /**
     * Each branch assigns eventName exactly once and may build bundle, which stays null for events
     * that only have a name. Branches are tried top to bottom and the first match wins; ==
     * branches compare against single shared instances, while is branches match classes whose
     * fields feed the name or the bundle.
     */
    override fun onEvent(event: AnalyticsEvent) {
        val eventName: String
        var bundle: Bundle? = null
        when {
            event == AddedToFavorites -> eventName = "V2_ADDED_TO_FAVORITES"
            // valueMicros is converted from micro units to currency units before it is sent under "value".
            event is AdsPaidImpression -> {
                eventName = "custom_ad_impression"
                // For example a valueMicros of 1_250_000 is sent as value 1.25; dividing by a
                // Double literal keeps the fraction instead of truncating to a whole number.
                bundle = bundleOf(
                    "value" to event.valueMicros / 1_000_000.0,
                    "currency" to event.currencyCode,
                    "ad_format" to event.adFormat,
                )
            }
            // Unlike custom_ad_impression, value and currency are forwarded exactly as the event
            // holds them, with no unit conversion.
            event is FirebaseAdImpression -> {
                eventName = "ad_impression"
                // ad_source is put into the bundle only when the event has one, so the parameter
                // is absent rather than null otherwise.
                bundle = bundleOf(
                    "ad_platform" to event.adPlatform,
                    "value" to event.value,
                    "currency" to event.currency,
                    "ad_format" to event.adFormat
                ).apply { event.adSource?.let { putString("ad_source", it) } }
            }

            event is ClockModeChangedEvent -> {
                // The enabled flag selects one of two event names instead of being sent as a
                // parameter.
                eventName = if (event.enabled) "CLOCK_MODE_ENABLED" else "CLOCK_MODE_DISABLED"
            }

            event == BatteryPreferenceClicked -> eventName = "V2_BATTERY_PREFERENCE_CLICKED"
            event == ClickedFavorites -> eventName = "V2_CLICKED_FAVORITES"
            event is ClickedHomeTab -> {
                eventName = "V2_CLICKED_HOME_TAB"
                // The tab name is truncated to the 100-character limit before being sent.
                bundle = bundleOf("TAB_NAME" to truncateParam(event.tabName))
            }

            event == ClickedHomeTabFavorites -> eventName = "V2_CLICKED_HOME_TAB_FAVORITES"
            event == ClickedListingGrid -> eventName = "V2_CLICKED_LISTING_GRID"
            event == ClickedListingList -> eventName = "V2_CLICKED_LISTING_LIST"
            event == ClickedNationals -> eventName = "V2_CLICKED_NATIONALS"
            event == ClickedNews -> eventName = "CLICKED_NEWS"
            // This event is compared against its INSTANCE field, unlike the other single-instance
            // events, which are compared by name.
            event == ClickedNewsCartoonsEvent.INSTANCE -> eventName = "NEWS_CLICKED_CARTOONS"
            event == ClickedNewsSearch -> eventName = "NEWS_CLICKED_SEARCH"
            event == ClickedPodcasts -> eventName = "V2_CLICKED_PODCASTS"
            event == ClickedRegionList -> eventName = "V2_CLICKED_REGION_LIST"
            event == ClickedRegionals -> eventName = "V2_CLICKED_REGIONALS"
            event == ClickedSettings -> eventName = "V2_CLICKED_SETTINGS"
            event == ListenClickedEvent -> eventName = "NOTIF_SUGGESTED_LISTEN"
            event is ClickedSuggestionsNotificationPlayableEvent -> {
                // Positions outside 1..4 are reported as 0
                val position = if (event.position in 1..4) event.position else 0
                // For example position 3 gives NOTIF_SUGGESTED_PLAY_3, while positions 0 and 7
                // both give NOTIF_SUGGESTED_PLAY_0.
                eventName = "NOTIF_SUGGESTED_PLAY_$position"
            }

            event is LocalPushAction -> {
                eventName = "LOCAL_PUSH"
                // PUSH_ACTION is sent as the event holds it, while category, schedule and title
                // are each truncated to 100 characters.
                bundle = bundleOf(
                    "PUSH_ACTION" to event.action,
                    "PUSH_CATEGORY" to truncateParam(event.category),
                    "PUSH_SCHEDULE" to truncateParam(event.schedule),
                    "PUSH_TITLE" to truncateParam(event.title)
                )
            }

            event == ClickedToolbarFavorites -> eventName = "V2_CLICKED_TOOLBAR_FAVORITES"
            event == ClickedWorld -> eventName = "V2_CLICKED_WORLD"
            event == CmpLimitedAds -> eventName = "CMP_LIMITED_ADS"
            event == CmpNonPersonalizedAds -> eventName = "CMP_NON_PERSONALIZED_ADS"
            event == CmpAllowPersonalizedAds -> eventName = "CMP_ALLOW_PERSONALIZED_ADS"
            event == CmpUnknown -> eventName = "CMP_UNKNOWN"
            event == CmpConsentShowPopup -> eventName = "CMP_CONSENT_SHOW_POPUP"
            event == CmpConsentAcceptedRepopup -> eventName = "CMP_CONSENT_ACCEPTED_REPOPUP"
            event == CmpConsentShowRepopup -> eventName = "CMP_CONSENT_SHOW_REPOPUP"
            event == CmpConsentRejectedRepopup -> eventName = "CMP_CONSENT_REJECTED_REPOPUP"
            event == FetchedRemoteConfigData -> eventName = "FETCHED_REMOTE_CONFIG_DATA"
            event is FirstSessionAnyClick -> {
                val where = event.where
                // ItemEvent is a Java interface, which a Kotlin when cannot see as sealed, so a
                // source type that is not listed here throws.
                val whereName = when (where) {
                    // Fixed sources map to fixed labels; HomeTab appends its title, so a tab
                    // titled Sports gives "Home tab: Sports", and the two play-item types get
                    // generic labels while their positions are handled below.
                    FavoritesSource -> "Favorites"
                    HomeOrNationalsSource -> "Home or Nationals"
                    PodcastsSource -> "Podcasts"
                    PreferencesSource -> "Preferences"
                    RegionListSource -> "Region List"
                    RegionListDetailSource -> "Region List Detail"
                    WorldTabSource -> "World tab"
                    WorldByGenreSource -> "World by Genre"
                    WorldByCountrySource -> "World by Country"
                    SearchSource -> "Search"
                    NewsSource -> "News"
                    EpisodeTranscriptionSource -> "Episode Transcription"
                    is HomeTab -> "Home tab: ${where.title}"
                    is PodcastItemEvent -> "Podcast play item"
                    is RadioItemEvent -> "Radio play item"
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only the two play-item sources carry a list position; every other source yields
                // null, which skips the extra event below.
                val position = when (where) {
                    is PodcastItemEvent -> where.position
                    is RadioItemEvent -> where.position
                    else -> null
                }
                eventName = "FIRST_SESSION_CLICK"
                bundle = bundleOf("FIRST_SESSION_CLICK_WHERE" to whereName)
                // When a position exists, FIRST_SESSION_PLAY is logged here at once, before the
                // FIRST_SESSION_CLICK event logged at the end of onEvent; for example a
                // RadioItemEvent at position 3 produces FIRST_SESSION_PLAY with position 3,
                // followed by FIRST_SESSION_CLICK with where set to "Radio play item".
                if (position != null) {
                    Timber.d("First session play item: $position")
                    firebaseAnalytics.logEvent(
                        "FIRST_SESSION_PLAY",
                        bundleOf("FIRST_SESSION_PLAY_POSITION" to position)
                    )
                }
            }

            event == FirstClickPlayItemCustomTab -> eventName = "FIRST_CLICK_PLAY_ITEM_CUSTOM_TAB"
            event == FirstClickPlayItemLegacyStations -> eventName =
                "FIRST_CLICK_PLAY_ITEM_LEGACY_STATIONS"

            event == FirstClickPlayItemPodcasts -> eventName =
                "FIRST_CLICK_PLAY_ITEM_PODCASTS"

            event == FirstClickPlayItemLocals -> eventName =
                "FIRST_CLICK_PLAY_ITEM_LOCALS"

            event == FirstClickPlayItem -> eventName = "FIRST_CLICK_PLAY_ITEM"
            event == FirstClickPlayItemWorldRadios -> eventName =
                "FIRST_CLICK_PLAY_ITEM_WORLD_RADIOS"

            // Matched with is, so every FirstClickSearch instance maps to the same name and none
            // of its fields are sent.
            event is FirstClickSearch -> eventName = "FIRST_CLICK_SEARCH"
            event == ListenedOver10Hours -> eventName = "V2_LISTENED_OVER_10_HOURS"
            event == ListenedOver5Hours -> eventName = "V2_LISTENED_OVER_5_HOURS"
            event is MarketingPopupAction -> {
                // POPUP_ACTION and POPUP_SHOW below use the same popup_id and session_num keys;
                // only the action adds clicked_button.
                eventName = "POPUP_ACTION"
                bundle = bundleOf(
                    "popup_id" to event.popupId,
                    "session_num" to event.sessionNumber,
                    "clicked_button" to event.clickedButton
                )
            }

            event is MarketingPopupShow -> {
                eventName = "POPUP_SHOW"
                bundle = bundleOf(
                    "popup_id" to event.popupId,
                    "session_num" to event.sessionNumber
                )
            }

            event == OpenedPlayerDetail -> {
                eventName = "OPENED_PLAYER_DETAIL"
            }

            event is PermissionLocationGrantedEvent -> {
                // The branch becomes the event-name suffix; for example AFTER_PLAY gives
                // LOCATION_GRANTED_AFTER_PLAY, and any branch other than the three listed gives
                // LOCATION_GRANTED_NO_POPUP.
                val branch = when (event.branch) {
                    PermissionLocationEventBranch.POPUP_MAIN_ACTIVITY -> "POPUP_MAIN_ACTIVITY"
                    PermissionLocationEventBranch.POPUP_NEAR_ME -> "POPUP_NEAR_ME"
                    PermissionLocationEventBranch.AFTER_PLAY -> "AFTER_PLAY"
                    else -> "NO_POPUP"
                }
                eventName = "LOCATION_GRANTED_$branch"
            }

            event is PermissionLocationRejectedEvent -> {
                // Uses the same mapping as the granted case, so granted and rejected events share
                // the same set of suffixes.
                val branch = when (event.branch) {
                    PermissionLocationEventBranch.POPUP_MAIN_ACTIVITY -> "POPUP_MAIN_ACTIVITY"
                    PermissionLocationEventBranch.POPUP_NEAR_ME -> "POPUP_NEAR_ME"
                    PermissionLocationEventBranch.AFTER_PLAY -> "AFTER_PLAY"
                    else -> "NO_POPUP"
                }
                eventName = "LOCATION_REJECTED_$branch"
            }

            event is PodcastPlayStartFailedEvent -> {
                eventName = "V3_PODCAST_PLAY_FAILED"
                // hasInternet is sent as its string form rather than as a typed value.
                bundle = bundleOf("HAS_INTERNET" to event.hasInternet.toString())
            }

            event == PodcastPlaySuccess -> {
                eventName = "V3_PODCAST_PLAY_SUCCESS"
            }

            event is RadioPlayStartFailedEvent -> {
                eventName = "V3_RADIO_PLAY_FAILED"
                // Same string form of hasInternet as the podcast failure, so both failure events
                // carry the parameter in the same shape.
                bundle = bundleOf("HAS_INTERNET" to event.hasInternet.toString())
            }

            event == RadioPlaySuccess -> {
                eventName = "V3_RADIO_PLAY_SUCCESS"
            }

            event == NotifSuggestedShowNotification -> {
                eventName = "NOTIF_SUGGESTED_SHOW_NOTIFICATION"
            }


            event is StationPlayedEvent -> {
                eventName = "PLAYED_STATION"
                // The station id is converted with toString, so the parameter is always stored as
                // text.
                bundle = bundleOf("STATION_ID" to event.stationId.toString())
            }

            event is TaichiAdImpressionRevenue -> {
                eventName = "Ad_Impression_Revenue"
                // Currency is fixed to USD here rather than taken from the event, unlike
                // custom_ad_impression and ad_impression.
                bundle = bundleOf(
                    "value" to event.value,
                    "currency" to "USD",
                    "precisionType" to event.precisionType
                )
            }

            event is TaichiTotalAdsRevenue -> {
                eventName = "Total_Ads_Revenue_001"
                // Uses the same fixed USD currency as the impression revenue, but sends no
                // precision type.
                bundle = bundleOf(
                    "value" to event.value,
                    "currency" to "USD"
                )
            }

            event == ViewedEpisodeTranscription -> eventName = "VIEWED_EPISODE_TRANSCRIPTION"
            event is ClickedEpisodeTranscriptionTab -> {
                eventName = "CLICKED_EPISODE_TRANSCRIPTION_TAB"
                bundle = bundleOf("TAB_NAME" to truncateParam(event.tabName))
            }

            event == UsedTranscriptSearch -> eventName = "USED_TRANSCRIPT_SEARCH"
            event == ClickedTranscriptSegment -> eventName = "CLICKED_TRANSCRIPT_SEGMENT"
            event == ClickedEpisodeChapter -> eventName = "CLICKED_EPISODE_CHAPTER"
            event == ClickedEpisodeHighlight -> eventName = "CLICKED_EPISODE_HIGHLIGHT"
            event == PlayedFromEpisodeTranscription -> eventName =
                "PLAYED_FROM_EPISODE_TRANSCRIPTION"
            event == ViewedTranscriptPreview -> eventName = "VIEWED_TRANSCRIPT_PREVIEW"
            event == ClickedTranscriptPreview -> eventName = "CLICKED_TRANSCRIPT_PREVIEW"
            event == UsedAlarm -> eventName = "V2_USED_ALARM"

            event == ScreenEvent -> { eventName = "V2_USED_SEARCH" }
            event == ViewedRegionDetail -> { eventName = "V2_VIEWED_REGION_DETAIL" }
            event == ViewedRegionList -> { eventName = "V2_VIEWED_REGION_LIST" }
            event == ViewedWorldRadiosByXList -> eventName = "V2_VIEWED_WORLD_RADIOS_BY_X_LIST"
            event == ViewedWorldByCountry -> eventName = "V2_VIEWED_WORLD_BY_COUNTRY"
            event == ViewedWorldByGenre -> eventName = "V2_VIEWED_WORLD_BY_GENRE"
            event == ViewedWorldMainTop -> eventName = "V2_VIEWED_WORLD_MAIN_TOP"
            else -> throw NoWhenBranchMatchedException()
        }

        // Any AnalyticsEvent without a branch above throws NoWhenBranchMatchedException before
        // this point, so a new event type needs its own branch. The chosen name is logged together
        // with its bundle, which is null for events that only have a name.
        if (eventName.isNotBlank()) {
            this.firebaseAnalytics.logEvent(eventName, bundle)
        }
    }
}
