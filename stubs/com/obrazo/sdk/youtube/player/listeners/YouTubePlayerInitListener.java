// Stand-in for the YouTube player library's start-up listener type (the library is not served
// here). Its one implementer, the app's merged MediaServiceConnection, is reached through its other
// types, so it names no member.
package com.obrazo.sdk.youtube.player.listeners;

public interface YouTubePlayerInitListener {
}
