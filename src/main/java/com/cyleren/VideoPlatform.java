package com.cyleren;

/**
 * The hosts a video test can play from, written from their users (VideoPlaybackTest,
 * SourceTypeSwitchMap): the SDK's own enum has no source file.
 */
public enum VideoPlatform {
    YOUTUBE,
    FACEBOOK,
    TWITCH,
    NETFLIX,
    AKAMAI,
    CLOUDFLARE,
    CLOUDFRONT,
    GOOGLECLOUD,
    UNKNOWN
}
