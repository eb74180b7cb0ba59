// Written for the build: the ad quality SDK's playback state that MediaPlayerListener
// receives, held by no source file. The files in the build call none of its members.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class PlaybackState {
}
