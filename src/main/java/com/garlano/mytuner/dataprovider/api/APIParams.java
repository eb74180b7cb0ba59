/*
 * Names of the parameters sent with backend API requests, grouped by request through the constant
 * prefixes. Many groups repeat the same text, such as app_codename, device_token, user_token,
 * start_date and end_date, so each call site can name a parameter through its own group. For
 * several constants the text sent differs from the constant's name, so the string value is what
 * counts, not the name.
 */
package com.garlano.mytuner.dataprovider.api;

public class APIParams {

    /**
     * Keys at the top level of a statistics request. Plays, app usage, songs and searches each
     * have their own key here, and the per-record fields follow in the groups below.
     */
    public static final String STATISTICS_APP_CODENAME = "app_codename";
    public static final String STATISTICS_DEVICE_TOKEN = "device_token";
    public static final String STATISTICS_PLAYS = "plays";
    public static final String STATISTICS_USAGES = "app_usage";
    public static final String STATISTICS_SONGS = "songs";
    public static final String STATISTICS_USER_TOKEN = "user_token";
    public static final String STATISTICS_SEARCHES = "searches";

    /**
     * Parameters for registering a device. Screen width and height are sent as two separate keys.
     */
    public static final String REGISTER_DEVICE_APP_CODENAME = "app_codename";
    public static final String REGISTER_DEVICE_APP_VERSION = "app_version";
    public static final String REGISTER_DEVICE_DEVICE_TYPE = "device_type";
    public static final String REGISTER_DEVICE_SERIAL_NUMBER = "serial_number";
    public static final String REGISTER_DEVICE_HARDWARE_MODEL = "hardware_model";
    public static final String REGISTER_DEVICE_OS_VERSION = "os_version";
    public static final String REGISTER_DEVICE_SCREEN_WIDTH = "screen_width";
    public static final String REGISTER_DEVICE_SCREEN_HEIGHT = "screen_height";
    public static final String REGISTER_DEVICE_COUNTRY_CODE = "country_code";
    public static final String REGISTER_DEVICE_LOCALE = "locale";

    /**
     * Fields of one play record. STATISTICS_PLAYS_PLAY_DATE sends connecting_date, and
     * STATISTICS_PLAYS_DESCRIPTION sends error_description, so both wire names differ from the
     * constant names.
     */
    public static final String STATISTICS_PLAYS_PLAY_DATE = "connecting_date";
    public static final String STATISTICS_PLAYS_START_DATE = "start_date";
    public static final String STATISTICS_PLAYS_END_DATE = "end_date";
    public static final String STATISTICS_PLAYS_SUCCESS = "success";
    public static final String STATISTICS_PLAYS_HAS_METADATA = "has_metadata";
    public static final String STATISTICS_PLAYS_RADIO_ID = "radio_id";
    public static final String STATISTICS_PLAYS_STREAM_ID = "stream_id";
    public static final String STATISTICS_PLAYS_DESCRIPTION = "error_description";

    /**
     * Fields of one song record. radio_id, start_date and end_date use the same text as in the
     * play record, but were_zapping-style flags exist only here, as was_zapping.
     */
    public static final String STATISTICS_SONG_SONG_ID = "song_id";
    public static final String STATISTICS_SONG_RADIO_ID = "radio_id";
    public static final String STATISTICS_SONG_METADATA = "metadata";
    public static final String STATISTICS_SONG_START_DATE = "start_date";
    public static final String STATISTICS_SONG_END_DATE = "end_date";
    public static final String STATISTICS_SONG_WAS_ZAPPING = "was_zapping";

    /**
     * A usage record has just a start date and an end date.
     */
    public static final String STATISTICS_USAGE_START_DATE = "start_date";
    public static final String STATISTICS_USAGE_END_DATE = "end_date";

    /**
     * Parameters of the radio list request. The timestamp is sent together with the app codename
     * and version.
     */
    public static final String RADIOS_APP_CODENAME = "app_codename";
    public static final String RADIOS_APP_VERSION = "app_version";
    public static final String RADIOS_TIMESTAMP = "timestamp";

    /**
     * Keys for sending a radio list along with the device token.
     */
    public static final String RADIOLIST_DEVICE_TOKEN = "device_token";
    public static final String RADIOLIST_LIST = "list";

    /**
     * Recommendation requests identify the caller by both device token and user token, plus the
     * country code.
     */
    public static final String RECOMMENDED_APP_CODENAME = "app_codename";
    public static final String RECOMMENDED_COUNTRY_CODE = "country_code";
    public static final String RECOMMENDED_DEVICE_TOKEN = "device_token";
    public static final String RECOMMENDED_USER_TOKEN = "user_token";

    /**
     * Push-token registration links a push token to the device token under one app codename.
     */
    public static final String REGISTER_PUSH_TOKEN_APP_CODENAME = "app_codename";
    public static final String REGISTER_PUSH_TOKEN_DEVICE_TOKEN = "device_token";
    public static final String REGISTER_PUSH_TOKEN_PUSH_TOKEN = "push_token";

    /**
     * Parameters for requesting ads. The version is sent as version_code, not app_version as in
     * the other groups.
     */
    public static final String KEY_AD_APP_CODENAME = "app_codename";
    public static final String KEY_AD_VERSION_CODE = "version_code";
    public static final String KEY_AD_LOCALE = "locale";

    public static final String KEY_AD_PRIORITIES_APP_CODENAME = "app_codename";

    /**
     * KEY_FAVS_TIMESTAMP sends favorites_timestamp, not the plain timestamp used by
     * RADIOS_TIMESTAMP.
     */
    public static final String KEY_FAVS_APP_CODENAME = "app_codename";
    public static final String KEY_FAVS_TIMESTAMP = "favorites_timestamp";
    public static final String KEY_FAVS_USER_TOKEN = "user_token";

    public static final String KEY_FAVS_ELEMENT = "element";

    /**
     * action is the key, and the three constants below are its allowed values: add, remove and
     * get. They are never used as keys.
     */
    public static final String KEY_FAVS_ACTION = "action";
    public static final String KEY_FAVS_ACTION_ADD = "add";
    public static final String KEY_FAVS_ACTION_REMOVE = "remove";
    public static final String KEY_FAVS_ACTION_GET = "get";

    /**
     * Parameters for suggesting a station: its name, stream URL and website, together with both
     * user and device tokens.
     */
    public static final String KEY_SUGGEST_APP_CODENAME = "app_codename";
    public static final String KEY_SUGGEST_NAME = "name";
    public static final String KEY_SUGGEST_STREAM_URL = "stream_url";
    public static final String KEY_SUGGEST_USER_TOKEN = "user_token";
    public static final String KEY_SUGGEST_DEVICE_TOKEN = "device_token";
    public static final String KEY_SUGGEST_WEBSITE = "website";

    /**
     * The token constants send the key authtoken, which does not follow the constant name. The id
     * goes under facebook_id.
     */
    public static final String KEY_LOGIN_APP_CODENAME = "app_codename";
    public static final String KEY_LOGIN_EMAIL = "email";
    public static final String KEY_LOGIN_PASSWORD = "password";
    public static final String KEY_LOGIN_FACEBOOK_TOKEN = "authtoken";
    public static final String KEY_LOGIN_FACEBOOK_ID = "facebook_id";

    /**
     * The register keys send exactly the same text as the login keys above, so one request body
     * shape fits both.
     */
    public static final String KEY_REGISTER_APP_CODENAME = "app_codename";
    public static final String KEY_REGISTER_EMAIL = "email";
    public static final String KEY_REGISTER_PASSWORD = "password";
    public static final String KEY_REGISTER_FACEBOOK_TOKEN = "authtoken";
    public static final String KEY_REGISTER_FACEBOOK_ID = "facebook_id";

}
