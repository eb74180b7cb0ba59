/*
 * Defines the string keys that toMetadata writes and that toPlayable, toMusicMetadata and
 * toDuration read back; renaming a value breaks the round trip for metadata already built with the
 * old key.
 */
package com.garlano.ituner.media.service2.session.mapping;

/**
 * Keys that must be used on the Bundle / MediaMetadata
 */
public class MapKeys {

    public static final String BUNDLE_EXTRA_OBJECT_ID = "EXTRA_OBJECT_ID";
    public static final String BUNDLE_EXTRA_OBJECT_TYPE = "EXTRA_OBJECT_TYPE";
    public static final String BUNDLE_EXTRA_ANALYTICS_FROM = "EXTRA_ANALYTICS_FROM";
    public static final String BUNDLE_EXTRA_PODCAST_ID = "EXTRA_PODCAST_ID";

    public static final String BUNDLE_EXTRA_OBJECT_DURATION = "EXTRA_OBJECT_DURATION";

    /**
     * Filled only when toMetadata is given MusicMetadata; otherwise these keys are absent and read
     * back as null.
     */
    public static final String BUNDLE_EXTRA_MUSIC_ARTIST = "EXTRA_MUSIC_ARTIST";
    public static final String BUNDLE_EXTRA_MUSIC_SONG = "EXTRA_MUSIC_SONG";
    public static final String BUNDLE_EXTRA_MUSIC_ALBUM_COVER = "EXTRA_MUSIC_ALBUM_COVER";
    public static final String BUNDLE_EXTRA_MUSIC_RAW_METADATA = "EXTRA_MUSIC_RAW_METADATA";


    private MapKeys() { }


}
