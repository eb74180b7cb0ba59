/*
 * Defines fixed analytics names as constants, grouped by the section comments into social,
 * categories, actions, labels, goals, preferences, favorite types, player detail and Firebase. It
 * holds no mutable state and has no methods, so nothing needs to be called in any order. The
 * constants combine in only one way here: SCREEN_HOME_FORMAT takes a screen name through its %s.
 * Several values repeat across groups, so a value read back by a comparison does not tell which
 * constant produced it.
 */
package com.garlano.ituner.analytics;

/**
 * Every field is public static final and set from a literal, so each is a compile-time constant
 * that Java copies into the classes that use it; after changing a value, those classes must be
 * recompiled to see it. No constructor is declared, so the default public one exists, but an
 * instance carries no fields of its own.
 */
public class Analytics {

    // Social
    public static final String SOCIAL_LOGIN = "LOGGED_IN";
    public static final String SOCIAL_LOGOUT = "LOGGED_OUT";
    /**
     * SOCIAL_SHARE has the same value as PLAYER_DETAIL_SHARE, so a check for "SHARE" matches both.
     */
    public static final String SOCIAL_SHARE = "SHARE";
    /**
     * Three login provider labels; SOCIAL_LOGIN_FACEBOOK_LABEL has the same value as
     * VIEW_ADS_NETWORK_FACEBOOK.
     */
    public static final String SOCIAL_LOGIN_FACEBOOK_LABEL = "FACEBOOK";
    public static final String SOCIAL_LOGIN_GOOGLE_LABEL = "GOOGLE";
    public static final String SOCIAL_LOGIN_MYTUNER_LABEL = "MYTUNER";


    // ============================================================================
    // Categories
    public static final String SCREEN_HOME_FORMAT = "HOME_%s";
    /**
     * SCREEN_HOME_FORMAT above has exactly one %s, so String.format(SCREEN_HOME_FORMAT,
     * SCREEN_RADIOS) gives "HOME_RADIOS", and passing SCREEN_TOPS gives "HOME_TOPS"; calling it
     * with no argument throws MissingFormatArgumentException.
     */
    public static final String SCREEN_RADIOS = "RADIOS";
    public static final String SCREEN_TOPS = "TOPS";
    public static final String SCREEN_PODCASTS = "PODCASTS";
    public static final String SCREEN_FAVORITES = "FAVORITES";
    public static final String SCREEN_BUNDLED_MUSICS = "APP_SONGS";

    /**
     * SCREEN_SEARCH has the same value as MEDIA_LABEL_SEARCH.
     */
    public static final String SCREEN_SEARCH = "SEARCH";
    public static final String SEARCH_COUNTRY_FILTER = "COUNTRY_FILTER";
    public static final String SEARCH_GENERAL = "GENERAL";
    public static final String SCREEN_PREFERENCES = "PREFERENCES";

    /**
     * All eight menu screen values differ from one another, and five of them begin with "SEARCH_".
     */
    public static final String MENU_SCREEN_MOST_POPULAR = "MOST_POPULAR";
    public static final String MENU_SCREEN_MOST_POPULAR_CITY = "MOST_POPULAR_CITY";
    public static final String MENU_SCREEN_MOST_POPULAR_STATE = "MOST_POPULAR_STATE";
    public static final String MENU_SCREEN_NEAR_ME = "SEARCH_NEAR_ME";
    public static final String MENU_SCREEN_BY_CITY = "SEARCH_BY_CITY";
    public static final String MENU_SCREEN_BY_STATE = "SEARCH_BY_STATE";
    public static final String MENU_SCREEN_BY_COUNTRY = "SEARCH_BY_COUNTRY";
    public static final String MENU_SCREEN_BY_GENRE = "SEARCH_BY_GENRE";

    /**
     * Each onboarding screen value is its name with "OB_SCREEN_" replaced by "ONBOARDING_".
     */
    public static final String OB_SCREEN_START = "ONBOARDING_START";
    public static final String OB_SCREEN_LOGIN = "ONBOARDING_LOGIN";
    public static final String OB_SCREEN_RADIOS = "ONBOARDING_RADIOS";
    public static final String OB_SCREEN_PODCASTS = "ONBOARDING_PODCASTS";

    /**
     * The tops values are the same as the constant names, while the favorites values drop
     * "MENU_SCREEN_" and use singular "FAVORITE_", so search by value as well as by name.
     */
    public static final String TOPS_MENU_SCREEN_TODAY = "TOPS_MENU_SCREEN_TODAY";
    public static final String TOPS_MENU_LAST_YEAR = "TOPS_MENU_LAST_YEAR";
    public static final String TOPS_MENU_LOCAL_ARTISTS = "TOPS_MENU_LOCAL_ARTISTS";
    public static final String TOPS_MENU_MOST_PLAYED = "TOPS_MENU_MOST_PLAYED";
    public static final String TOPS_MENU_NEW_SONGS = "TOPS_MENU_NEW_SONGS";
    public static final String FAVORITES_MENU_SCREEN_SONGS = "FAVORITE_SONGS";
    public static final String FAVORITES_MENU_SCREEN_STATIONS = "FAVORITE_STATIONS";
    public static final String FAVORITES_MENU_SCREEN_PODCASTS = "FAVORITE_PODCASTS";

    /**
     * EVENT_NO_FILL has the same value as AUDIO_ADS_NO_FILL, and the value of EVENT_BADGES is
     * "ACHIEVEMENTS" rather than a form of its name.
     */
    public static final String EVENT_ERROR = "ERROR";
    public static final String EVENT_SUCCESS = "SUCCESS";
    public static final String EVENT_SEARCH = "SEARCHED";
    public static final String EVENT_VIEW_AD = "VIEW_ADS";
    /**
     * EVENT_ONBOARDING further down shares its value with ONBOARDING_BEHAVIOUR_ONBOARDING.
     */
    public static final String EVENT_NO_FILL = "NO_AD_SERVED";
    public static final String EVENT_ZAPPING = "ZAPPING";
    public static final String EVENT_MEDIA = "MEDIA";
    public static final String EVENT_AD_BLOCKER = "AD_BLOCKER";
    public static final String EVENT_SOCIAL = "SOCIAL";
    public static final String EVENT_USER_INTERACTION = "USER_INTERACTION";
    public static final String EVENT_ONBOARDING = "ONBOARDING";
    public static final String EVENT_INTERSTITIAL_WRAPPER = "INTERSTITIAL_WRAPPER";
    public static final String EVENT_INTERSTITIAL_REQUESTS = "INTERSTITIAL_REQUESTS";
    public static final String EVENT_CUSTOM_RATER = "CUSTOM_RATER";
    public static final String EVENT_CUSTOM_BANNER_CLICK = "CUSTOM_BANNER_CLICKED";
    public static final String EVENT_SAW_NO_NETWORK_DIALOG = "SAW_NO_NETWORK_DIALOG";
    public static final String EVENT_ENGAGEMENT_MESSAGE = "ENGAGEMENT_MESSAGE";
    public static final String EVENT_BACKGROUND = "BACKGROUND_STATE";
    public static final String EVENT_PLAYER_DETAIL = "PLAYER_DETAIL";
    public static final String EVENT_BADGES = "ACHIEVEMENTS";
    public static final String EVENT_PREFERENCE = "PREFERENCE_CHANGED";

    /**
     * These four values pair with EVENT_BADGES, whose value is "ACHIEVEMENTS".
     */
    public static final String BADGES_COMPLETED_TASK = "COMPLETED_TASK";
    public static final String BADGES_COMPLETED_ALL_TASKS = "COMPLETED_ALL_TASKS";
    public static final String BADGES_SAW_BADGES_LIST = "SAW_BADGES_LIST";
    public static final String BADGES_SAW_BADGES_DETAIL = "SAW_BADGES_DETAIL";

    /**
     * Timed event names, kept apart from the EVENT_ values; none of the three repeats another
     * value in this class.
     */
    public static final String TIMED_EVENT_DB_UPDATE = "DATABASE_UPDATE";
    public static final String TIMED_EVENT_TIME_ON_FOREGROUND = "TIME_ON_FOREGROUND";
    public static final String TIMED_EVENT_TIME_ON_BACKGROUND = "TIME_ON_BACKGROUND";


    // ============================================================================
    // Actions
    public static final String ENGAGEMENT_MESSAGE_ACTION_SHOWN = "SHOW";
    /**
     * The engagement message values use spaces, not underscores, as in "PERFORMED ACTION" and "APP
     * INVITE", so any comparison against them must keep the spaces.
     */
    public static final String ENGAGEMENT_MESSAGE_ACTION_PERFORMED_ACTION = "PERFORMED ACTION";
    public static final String ENGAGEMENT_MESSAGE_ACTION_DISMISSED = "DISMISS";

    public static final String ENGAGEMENT_MESSAGE_LABEL_APP_INVITE = "APP INVITE";
    public static final String ENGAGEMENT_MESSAGE_LABEL_FAVORITES = "ADD FAVORITE";
    /**
     * The label values read as phrases, and none of them repeats the constant's name.
     */
    public static final String ENGAGEMENT_MESSAGE_LABEL_INSTALL_MYTUNER = "INSTALL MYTUNER";
    public static final String ENGAGEMENT_MESSAGE_LABEL_IN_APP_SALE = "BUY INAPP";
    public static final String ENGAGEMENT_MESSAGE_LABEL_RELATED_STATIONS = "SUGGEST RELATED STATIONS";
    public static final String ENGAGEMENT_MESSAGE_LABEL_SETUP_ALARM = "SETUP ALARM";

    /**
     * Five rater values: one for seeing the rater and two yes or no pairs, the enjoy pair and the
     * rate pair.
     */
    public static final String CUSTOM_RATER_SEEN = "SAW_RATER";
    public static final String CUSTOM_RATER_ENJOY_YES = "ENJOY_YES";
    public static final String CUSTOM_RATER_ENJOY_NO = "ENJOY_NO";
    public static final String CUSTOM_RATER_RATE_YES = "RATE_YES";
    public static final String CUSTOM_RATER_RATE_NO = "RATE_NO";


    // ============================================================================
    // Labels
    public static final String AD_BLOCKER_INSTALLED = "INSTALLED";

    /**
     * Three media states; MEDIA_STARTED has the same value as INTERSTITIAL_REQUESTS_STARTED.
     */
    public static final String MEDIA_OPENING = "OPENING";
    public static final String MEDIA_STARTED = "STARTED";
    public static final String MEDIA_STOPPED = "STOPPED";

    /**
     * These two labels belong with the goal ints GOAL_LISTENED_TO_10H and GOAL_LISTENED_TO_100H
     * further down. Their values are the same as FIREBASE_EVENT_LISTENED_TO_10H and
     * FIREBASE_EVENT_LISTENED_TO_100H.
     */
    public static final String GOAL_LISTENED_TO_10H_LABEL = "LISTENED_TO_10H";
    public static final String GOAL_LISTENED_TO_100H_LABEL = "LISTENED_TO_100H";
    /**
     * The two background values differ from each other and from every other value here.
     */
    public static final String BACKGROUND_PLAYING_ON_BG = "PLAYING_IN_BACKGROUND";
    public static final String BACKGROUND_CAME_FROM_BG = "CAME_FROM_BACKGROUND";

    /**
     * AUDIO_ADS_NO_FILL repeats EVENT_NO_FILL's value.
     */
    public static final String AUDIO_ADS_REQUESTED = "REQUESTED";
    public static final String AUDIO_ADS_NO_MEDIA_FILE = "NO_MEDIA_FILE";
    public static final String AUDIO_ADS_NO_FILL = "NO_AD_SERVED";
    /**
     * The value ends in "PRESENT", not "PRESENTED" as the name does.
     */
    public static final String AUDIO_ADS_COMPANION_BANNER_PRESENTED = "COMPANION_BANNER_PRESENT";
    public static final String AUDIO_ADS_COMPLETED_AD = "COMPLETED_AD";
    public static final String AUDIO_ADS_STARTED_LISTENING = "STARTED_LISTENING";
    public static final String AUDIO_ADS_STOPPED_BEFORE_COMPLETING = "STOPPED_BEFORE_COMPLETING";

    /**
     * Audio ad network labels; neither value repeats the view ad network values below.
     */
    public static final String AUDIO_ADS_NETWORK_BRAVOTRA = "BRAVOTRA";
    public static final String AUDIO_ADS_NETWORK_TRITON = "TRITON";

    /**
     * Four ad format labels, all distinct.
     */
    public static final String VIEW_ADS_TV = "TV";
    public static final String VIEW_ADS_INTERSTITIAL = "INTERSTITIAL";
    public static final String VIEW_ADS_BANNER = "BANNER";
    public static final String VIEW_ADS_NATIVE = "NATIVE";

    /**
     * Seven view ad network labels; only VIEW_ADS_NETWORK_FACEBOOK shares its value, with
     * SOCIAL_LOGIN_FACEBOOK_LABEL.
     */
    public static final String VIEW_ADS_NETWORK_MOPUB = "MOPUB";
    public static final String VIEW_ADS_NETWORK_ADMOB = "ADMOB";
    public static final String VIEW_ADS_NETWORK_FACEBOOK = "FACEBOOK";
    public static final String VIEW_ADS_NETWORK_COLOR_TV = "COLOR_TV";
    public static final String VIEW_ADS_NETWORK_TAPPX = "TAPPX";
    public static final String VIEW_ADS_NETWORK_AMAZON = "AMAZON";
    public static final String VIEW_ADS_NETWORK_CUSTOM_BANNER = "CUSTOM_IN_HOUSE_BANNER";

    /**
     * Three zapping outcomes: two for whether it showed and one for whether it should not show.
     */
    public static final String ZAPPING_DID_NOT_SHOW = "DID_NOT_SHOW";
    public static final String ZAPPING_DID_SHOW = "DID_SHOW";
    public static final String ZAPPING_SHOULD_NOT_SHOW = "SHOULD_NOT_SHOW";

    /**
     * Sources that can trigger playback, used as labels. Each value is different, so a string
     * comparison or a switch on the value can tell these constants apart.
     */
    public static final String MEDIA_LABEL_ROUTE_TO_CHROMECAST = "ROUTE_TO_CHROMECAST";
    public static final String MEDIA_LABEL_ANDROID_AUTO = "ANDROID_AUTO";
    public static final String MEDIA_LABEL_ANDROID_WEAR = "ANDROID_WEAR";
    public static final String MEDIA_LABEL_ANDROID_TV = "ANDROID_TV";
    public static final String MEDIA_LABEL_JLR = "JLR";
    public static final String MEDIA_LABEL_NOTIFICATION = "NOTIFICATION";
    public static final String MEDIA_LABEL_SEARCH = "SEARCH";
    public static final String MEDIA_LABEL_PLAYER = "PLAYER";
    public static final String MEDIA_LABEL_HOME = "HOME";
    public static final String MEDIA_LABEL_ALARM = "ALARM";
    public static final String MEDIA_LABEL_BLUETOOTH = "BLUETOOTH";
    public static final String MEDIA_LABEL_LAST_RADIO = "LAST_RADIO";
    public static final String MEDIA_LABEL_NETWORK_RECONNECTION = "NETWORK_RECONNECTION";
    public static final String MEDIA_LABEL_RECOVER_FOCUS = "RECOVER_FOCUS";
    public static final String MEDIA_LABEL_LOST_FOCUS = "LOST_FOCUS";
    public static final String MEDIA_LABEL_NEXT_PLAYABLE = "NEXT_PLAYABLE";
    public static final String MEDIA_LABEL_NOTHING_ELSE_TO_PLAY = "NOTHING_ELSE_TO_PLAY";
    public static final String MEDIA_LABEL_LIST = "LIST";
    public static final String MEDIA_LABEL_WIDGET = "WIDGET";
    public static final String MEDIA_LABEL_SERVICE_UNBOUND = "SERVICE_UNBOUND";
    public static final String MEDIA_LABEL_DEEP_LINK = "DEEP_LINK";
    public static final String MEDIA_LABEL_ONBOARDING_PLAYER = "ONBOARDING_PLAYER";
    public static final String MEDIA_LABEL_SCREENSHOTS = "SCREENSHOTS";
    public static final String MEDIA_LABEL_LOW_MEMORY = "LOW_MEMORY";

    // Goals
    public static final int GOAL_USED_RECORD = 1;
    /**
     * The goal ints run from 1 to 9 with no gaps or repeats, so a switch over them has one case
     * each and the next free value is 10. Labels for goals 1 to 4 sit together after goal 9,
     * labels for 5 and 6 sit in the labels section, and goals 7 to 9 have their labels on the line
     * after each int.
     */
    public static final int GOAL_FOLLOWED_ITUNES_LINK = 2;
    public static final int GOAL_SAW_CONVERSION_POPUP = 3;
    public static final int GOAL_SEARCHED_FOR_JAZZ = 4;
    public static final int GOAL_LISTENED_TO_10H = 5;
    public static final int GOAL_LISTENED_TO_100H = 6;
    public static final int GOAL_CHANGED_COUNTRY = 7;
    public static final String GOAL_CHANGED_COUNTRY_LABEL = "CHANGED_COUNTRY";
    /**
     * GOAL_CHANGED_COUNTRY_LABEL above has the same value as PREFERENCES_DEFAULT_COUNTRY.
     */
    public static final int GOAL_SEARCHED_FOR_NEWS = 8;
    public static final String GOAL_SEARCHED_FOR_NEWS_LABEL = "SEARCHED_FOR_NEWS";
    public static final int GOAL_USED_SEARCH = 9;
    public static final String GOAL_USED_SEARCH_LABEL = "USED_SEARCH";

    /**
     * Each of these four label values is its constant name without the "GOAL_" prefix and "_LABEL"
     * suffix.
     */
    public static final String GOAL_USED_RECORD_LABEL = "USED_RECORD";
    public static final String GOAL_FOLLOWED_ITUNES_LINK_LABEL = "FOLLOWED_ITUNES_LINK";
    public static final String GOAL_SAW_CONVERSION_POPUP_LABEL = "SAW_CONVERSION_POPUP";
    public static final String GOAL_SEARCHED_FOR_JAZZ_LABEL = "SEARCHED_FOR_JAZZ";

    // Preferences List
    public static final String PREFERENCES_DEFAULT_COUNTRY = "CHANGED_COUNTRY";
    /**
     * PREFERENCES_ALARM has the same value as MEDIA_LABEL_ALARM, and PREFERENCES_DEFAULT_COUNTRY
     * above has the same value as GOAL_CHANGED_COUNTRY_LABEL.
     */
    public static final String PREFERENCES_ALARM = "ALARM";
    public static final String PREFERENCES_TIMER = "TIMER";
    public static final String PREFERENCES_PLAY_AUTO = "PLAY_AUTO";

    // Favorite Types
    public static final String FAVORITE_RADIO = "RADIO";
    /**
     * Four favorite types; FAVORITE_BUNDLED_MUSIC's value "APP_MUSIC" sits beside
     * SCREEN_BUNDLED_MUSICS's "APP_SONGS", and the two differ.
     */
    public static final String FAVORITE_PODCAST = "PODCAST";
    public static final String FAVORITE_MUSIC = "MUSIC";
    public static final String FAVORITE_BUNDLED_MUSIC = "APP_MUSIC";

    public static final String PLAYER_DETAIL_OPEN = "OPEN";
    public static final String PLAYER_DETAIL_CLOSE = "CLOSE";
    /**
     * The open and close label sets both use "DRAGGED", so the value alone does not say which way
     * the detail moved; PLAYER_DETAIL_OPEN or PLAYER_DETAIL_CLOSE supplies that.
     */
    public static final String PLAYER_DETAIL_OPEN_LABEL_DRAGGED = "DRAGGED";
    public static final String PLAYER_DETAIL_OPEN_LABEL_CLICKED_ANYWHERE = "CLICKED_ANYWHERE";
    public static final String PLAYER_DETAIL_OPEN_LABEL_CLICKED_MORE = "CLICKED_MORE";
    public static final String PLAYER_DETAIL_CLOSE_LABEL_CLICKED_CLOSE = "CLICKED_CLOSE";
    public static final String PLAYER_DETAIL_CLOSE_LABEL_DRAGGED = "DRAGGED";
    public static final String PLAYER_DETAIL_CLICKED_NO_ADS = "CLICKED_NO_ADS";
    public static final String PLAYER_DETAIL_CLICKED_PLAY_STOP = "CLICKED_PLAY_STOP";
    /**
     * "DETAIL" and "PLAYER" each appear twice, under play/stop and under toggled favorite, and
     * "PLAYER" also matches MEDIA_LABEL_PLAYER.
     */
    public static final String PLAYER_DETAIL_CLICKED_PLAY_STOP_LABEL_DETAIL = "DETAIL";
    public static final String PLAYER_DETAIL_CLICKED_PLAY_STOP_LABEL_PLAYER = "PLAYER";
    public static final String PLAYER_DETAIL_SHARE = "SHARE";
    public static final String PLAYER_DETAIL_CLICKED_EQ = "CLICKED_EQUALIZER";
    public static final String PLAYER_DETAIL_TOGGLED_FAVORITE = "TOGGLED_FAVORITE";
    public static final String PLAYER_DETAIL_TOGGLED_FAVORITE_LABEL_DETAIL = "DETAIL";
    /**
     * This label is the only toggled favorite value that differs from the play/stop labels.
     */
    public static final String PLAYER_DETAIL_TOGGLED_FAVORITE_LABEL_DETAIL_SONG = "DETAIL_SONG_FROM_RADIO";
    public static final String PLAYER_DETAIL_TOGGLED_FAVORITE_LABEL_PLAYER = "PLAYER";
    /**
     * The four scan labels split by direction, previous or next, and by whether the target is a
     * radio, with "_OTHER" for anything else.
     */
    public static final String PLAYER_DETAIL_SCAN_LABEL_SCAN_PREVIOUS_RADIO = "PREVIOUS_RADIO";
    public static final String PLAYER_DETAIL_SCAN_LABEL_SCAN_PREVIOUS = "PREVIOUS_OTHER";
    public static final String PLAYER_DETAIL_SCAN_LABEL_SCAN_NEXT_RADIO = "NEXT_RADIO";
    public static final String PLAYER_DETAIL_SCAN_LABEL_SCAN_NEXT = "NEXT_OTHER";
    public static final String PLAYER_DETAIL_SCAN_BUTTONS = "SCAN_BUTTONS";
    public static final String PLAYER_DETAIL_BUY_SONG = "BUY_SONG";
    public static final String PLAYER_DETAIL_PLAYED_RELATED_STATION = "PLAYED_RELATED_STATION";

    // Firebase
    public static final String FIREBASE_EVENT_SHARED = "SHARED";
    /**
     * The ten click counts differ only by the number before the lowercase x, from 1 to 10; no
     * constant exists past 10.
     */
    public static final String FIREBASE_EVENT_AD_CLICKED_1x = "AD_CLICKED_1x";
    public static final String FIREBASE_EVENT_AD_CLICKED_2x = "AD_CLICKED_2x";
    public static final String FIREBASE_EVENT_AD_CLICKED_3x = "AD_CLICKED_3x";
    public static final String FIREBASE_EVENT_AD_CLICKED_4x = "AD_CLICKED_4x";
    public static final String FIREBASE_EVENT_AD_CLICKED_5x = "AD_CLICKED_5x";
    public static final String FIREBASE_EVENT_AD_CLICKED_6x = "AD_CLICKED_6x";
    public static final String FIREBASE_EVENT_AD_CLICKED_7x = "AD_CLICKED_7x";
    public static final String FIREBASE_EVENT_AD_CLICKED_8x = "AD_CLICKED_8x";
    public static final String FIREBASE_EVENT_AD_CLICKED_9x = "AD_CLICKED_9x";
    public static final String FIREBASE_EVENT_AD_CLICKED_10x = "AD_CLICKED_10x";
    public static final String FIREBASE_EVENT_ADDED_FAVORITE = "ADDED_FAVORITE";
    /**
     * FIREBASE_EVENT_LISTENED_TO_10H and FIREBASE_EVENT_LISTENED_TO_100H below repeat the goal
     * label values.
     */
    public static final String FIREBASE_EVENT_SET_ALARM = "SET_ALARM";
    public static final String FIREBASE_EVENT_LISTENED_TO_10H = "LISTENED_TO_10H";
    public static final String FIREBASE_EVENT_LISTENED_TO_100H = "LISTENED_TO_100H";
    public static final String FIREBASE_EVENT_LISTENED_TO_PODCAST = "LISTENED_TO_PODCAST";
    /**
     * A yes and no pair for consent; neither value appears elsewhere in this class.
     */
    public static final String FIREBASE_EVENT_CONSENT_YES = "CONSENT_YES";
    public static final String FIREBASE_EVENT_CONSENT_NO = "CONSENT_NO";

    /**
     * Two interstitial outcomes: one for seeing an interstitial and one for there being none to
     * show.
     */
    public static final String FIREBASE_SAW_INTERSTITIAL = "SAW_INTERSTITIAL";
    public static final String FIREBASE_NO_INTERSTITIAL_TO_SHOW = "NO_INTERSTITIAL_TO_SHOW";
    /**
     * This value is in mixed case, unlike most others here, and String.equals is case-sensitive.
     * The three values after it share the ONBOARDING_BEHAVIOUR_ prefix.
     */
    public static final String ONBOARDING_BEHAVIOUR = "AndroidOnboardingTest";
    public static final String ONBOARDING_BEHAVIOUR_NONE = "NONE";
    public static final String ONBOARDING_BEHAVIOUR_COUNTRY_LIST = "COUNTRY_LIST";
    /**
     * ONBOARDING_BEHAVIOUR_ONBOARDING has the same value as EVENT_ONBOARDING.
     */
    public static final String ONBOARDING_BEHAVIOUR_ONBOARDING = "ONBOARDING";



    /**
     * Three request states; INTERSTITIAL_REQUESTS_STARTED repeats MEDIA_STARTED's value.
     */
    public static final String INTERSTITIAL_REQUESTS_STARTED = "STARTED";
    public static final String INTERSTITIAL_REQUESTS_SUCCEEDED = "SUCCEEDED";
    public static final String INTERSTITIAL_REQUESTS_FAILED = "FAILED";

    /**
     * The four wrapper values follow the names of the Android lifecycle callbacks, from create
     * through destroy.
     */
    public static final String INTERSTITIAL_WRAPPER_ON_CREATE = "ON_CREATE";
    public static final String INTERSTITIAL_WRAPPER_ON_START = "ON_START";
    public static final String INTERSTITIAL_WRAPPER_ON_STOP = "ON_STOP";
    public static final String INTERSTITIAL_WRAPPER_ON_DESTROY = "ON_DESTROY";

    /**
     * Nine onboarding step values, from start to completion; the start and end ones end in
     * "_ONBOARDING", while the rest name a page seen or an item played.
     */
    public static final String ONBOARDING_STARTED = "STARTED_ONBOARDING";
    public static final String ONBOARDING_SAW_LOGIN = "SAW_LOGIN_PAGE";
    public static final String ONBOARDING_SAW_RADIOS = "SAW_RADIOS_PAGE";
    public static final String ONBOARDING_SAW_PODCASTS = "SAW_PODCASTS_PAGE";
    public static final String ONBOARDING_PLAYED_RADIO = "PLAYED_RADIO";
    public static final String ONBOARDING_PLAYED_PODCAST = "PLAYED_PODCAST";
    public static final String ONBOARDING_SAW_COUNTRY_RADIOS = "SAW_COUNTRY_RADIOS";
    public static final String ONBOARDING_SAW_COUNTRY_PODCASTS = "SAW_COUNTRY_PODCASTS";
    public static final String ONBOARDING_COMPLETED = "COMPLETED_ONBOARDING";

    /**
     * Two sources for a user interaction, play and menu; "PLAY" is not used elsewhere, but
     * "PLAY_AUTO" in the preferences is a different value.
     */
    public static final String USER_INTERACTION_FROM_PLAY = "PLAY";
    public static final String USER_INTERACTION_FROM_MENU = "MENU";

}
