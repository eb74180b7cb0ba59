/*
 * Immutable value pairing whether playback is running with the media id currently loaded. It is
 * compared by value, so two snapshots of the same state are equal.
 */
package com.tordato.countryradios.screens.common;

import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId;

import kotlin.jvm.internal.Intrinsics;

public final class UiPlayerState {
    public final MediaServiceMediaId currentPlayable;
    public final boolean isPlaying;

    public UiPlayerState(boolean isPlaying, MediaServiceMediaId mediaServiceMediaId) {
        this.isPlaying = isPlaying;
        this.currentPlayable = mediaServiceMediaId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiPlayerState)) {
            return false;
        }
        UiPlayerState uiPlayerState = (UiPlayerState) obj;
        // currentPlayable may be null; Intrinsics.areEqual treats two nulls as equal.
        return this.isPlaying == uiPlayerState.isPlaying && Intrinsics.areEqual(this.currentPlayable, uiPlayerState.currentPlayable);
    }

    public final int hashCode() {
        // The hash is 31 * (1 if playing else 0) plus the id hash, with 0 for a null id. For
        // example, playing with no id gives 31.
        int playingHash = this.isPlaying ? 1 : 0;
        int result = playingHash * 31;
        MediaServiceMediaId mediaServiceMediaId = this.currentPlayable;
        return result + (mediaServiceMediaId == null ? 0 : mediaServiceMediaId.hashCode());
    }

    public final String toString() {
        boolean playing = this.isPlaying;
        MediaServiceMediaId mediaServiceMediaId = this.currentPlayable;
        return "UiPlayerState(isPlaying=" + playing + ", currentPlayable=" + mediaServiceMediaId + ")";
    }
}
