/*
 * Shared string keys and numbers for talking to a wearable app. The groups are message paths, data
 * item paths, keys for extra values, names for list and item types, short JSON keys, keys for
 * error reports, and int codes for player state. The two *_FORMAT paths contain a %s that must be
 * filled in before use. Any side that reads or writes one of these values has to use the exact
 * same string or number.
 */
package com.garlano.ituner.wear;

public class Constants {

    // == Message paths ==
    public static final String MESSAGE_OPEN_APP = "/mytunerwear/MESSAGE/OPENAPP/";
    public static final String MESSAGE_PLAY_ITEM = "/mytunerwear/MESSAGE/PLAYITEM/";
    /**
     * Unlike the other message paths, these two do not end with a slash, so a comparison against
     * them has to use this exact text.
     */
    public static final String MESSAGE_REQUEST_LIST = "/mytunerwear/MESSAGE/REQUEST";
    public static final String MESSAGE_REQUEST_IMAGE = "/mytunerwear/MESSAGE/IMAGE";
    public static final String MESSAGE_START_PLAYING = "/mytunerwear/MESSAGE/STARTPLAYING/";
    public static final String MESSAGE_STOP_PLAYING = "/mytunerwear/MESSAGE/STOPPLAYING/";
    public static final String MESSAGE_TOGGLE_FAVORITE = "/mytunerwear/MESSAGE/TOGGLEFAVORITE/";
    public static final String MESSAGE_REPORT_ERROR = "/mytunerwear/MESSAGE/ERROR/";

    // == Data paths ==
    public static final String WEAR_METADATA_PATH = "/mytunerwear/com.garlano.mytunerwear/CURRENT_METADATA/";
    public static final String WEAR_IMAGES_PATH_FORMAT = "/mytunerwear/com.garlano.mytunerwear/IMAGES/%s/";
    /**
     * The %s is a String.format placeholder. For example, formatting this path with
     * DATA_LIST_TOP_STATIONS gives /mytunerwear/com.garlano.mytunerwear/DATA/TOP_STATIONS/.
     */
    public static final String WEAR_DATA_LIST_PATH_FORMAT = "/mytunerwear/com.garlano.mytunerwear/DATA/%s/";

    // == Metadata Extra Types ==
    public static final String EXTRA_METADATA_TITLE = "com.garlano.mytunerwear.extra.metadata.title";
    /**
     * Every metadata key shares one namespaced prefix, so it cannot clash with keys from other
     * groups in the same bundle or map.
     */
    public static final String EXTRA_METADATA_SUBTITLE = "com.garlano.mytunerwear.extra.metadata.subtitle";
    public static final String EXTRA_METADATA_IMAGE = "com.garlano.mytunerwear.extra.metadata.image";
    public static final String EXTRA_METADATA_PLAYING = "com.garlano.mytunerwear.extra.metadata.playing";
    public static final String EXTRA_METADATA_IS_FAVORITE = "com.garlano.mytunerwear.extra.metadata.isfavorite";

    // == List Extra Types ==
    public static final String EXTRA_LIST_TIMESTAMP = "com.garlano.mytunerwear.extra.list.timestamp";

    // == Object (Generic) Extra Types ==
    public static final String EXTRA_OBJECT_TYPE = "com.garlano.mytunerwear.extra.object.type";
    /**
     * These keys describe one item of a list: what type it is, its id, the text it shows, its
     * image and media URLs, and its position through the ord key.
     */
    public static final String EXTRA_OBJECT_ID = "com.garlano.mytunerwear.extra.object.id";
    public static final String EXTRA_OBJECT_TITLE = "com.garlano.mytunerwear.extra.object.title";
    public static final String EXTRA_OBJECT_SUBTITLE = "com.garlano.mytunerwear.extra.object.subtitle";
    public static final String EXTRA_OBJECT_IMAGE_URL = "com.garlano.mytunerwear.extra.object.image_url";
    public static final String EXTRA_OBJECT_COUNTRY_CODE = "com.garlano.mytunerwear.extra.object.country_code";
    public static final String EXTRA_OBJECT_MEDIA_URL = "com.garlano.mytunerwear.extra.object.media_url";
    public static final String EXTRA_OBJECT_ORD = "com.garlano.mytunerwear.extra.object.ord";

    /**
     * This is a key separate from EXTRA_OBJECT_ID, so one item can carry both its own id and a
     * podcast id.
     */
    public static final String EXTRA_OBJECT_PODCAST_ID = "com.garlano.mytunerwear.extra.object.podcast_id";

    // == Image Extra Types ==
    public static final String EXTRA_IMAGE_ASSET = "com.garlano.mytunerwear.extra.image.asset";

    // == Data API Types ==
    public static final String DATA_LIST_NONE = "NONE";
    /**
     * List names are plain uppercase words. They contain no slashes, so they can fill the %s of
     * the path formats above without adding segments.
     */
    public static final String DATA_LIST_TOP_STATIONS = "TOP_STATIONS";
    public static final String DATA_LIST_TOP_SONGS = "TOP_SONGS";
    public static final String DATA_LIST_PODCASTS = "PODCASTS";
    public static final String DATA_LIST_FAVORITES = "FAVORITES";
    public static final String DATA_LIST_PODCAST_EPISODES = "PODCAST_EPISODES";

    // == Data Item Types ==
    public static final String DATA_TYPE_RADIO = "RADIO";
    /**
     * Item type tags. A reader that matches on type has to compare against these exact strings.
     */
    public static final String DATA_TYPE_SONG = "SONG";
    public static final String DATA_TYPE_PODCAST = "PODCAST";
    public static final String DATA_TYPE_PODCAST_EPISODE = "PODCAST_EPISODE";

    // == Extra data unique JSON codes ==
    public static final String JSON_PLAY_ID = "id";
    /**
     * These JSON keys are short words, unlike the long namespaced extra keys above, so they must
     * not be mixed up with those.
     */
    public static final String JSON_PLAY_TYPE = "type";
    public static final String JSON_PLAY_COUNTRY_CODE = "country_code";
    public static final String JSON_PLAY_PODCAST_ID = "podcast_id";

    // == Error Report EXTRAs ==
    public static final String EXTRA_CRASHLYTICS_WEAR_EXCEPTION = "wear_exception";
    /**
     * Keys for the device details that go with an error report sent through MESSAGE_REPORT_ERROR.
     */
    public static final String EXTRA_CRASHLYTICS_BOARD = "board";
    public static final String EXTRA_CRASHLYTICS_FINGERPRINT = "fingerprint";
    public static final String EXTRA_CRASHLYTICS_MANUFACTURER = "manufacturer";
    public static final String EXTRA_CRASHLYTICS_PRODUCT = "product";
    public static final String EXTRA_CRASHLYTICS_MODEL = "model";

    // Player state
    public static final int PLAYER_STATE_STOPED = 0;
    /**
     * Player states are four distinct ints from 0 to 3, with PLAYER_STATE_STOPED as 0. Code that
     * sends or stores a state as an int must keep these exact values on both sides.
     */
    public static final int PLAYER_STATE_LOADING = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
}
