/*
 * Immutable pair of the player preparer and the repeatable-action factory. Both are checked
 * non-null at construction and are never reassigned.
 */
package com.smaato.sdk.video.vast.vastplayer;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;

public final class VideoPlayerHolder {

    @NonNull
    public final VideoPlayerPreparer preparer;

    @NonNull
    public final RepeatableActionFactory repeatableActionFactory;

    public VideoPlayerHolder(@NonNull final VideoPlayerPreparer preparer,
                             @NonNull final RepeatableActionFactory repeatableActionFactory) {

        this.preparer = Objects.requireNonNull(preparer);
        this.repeatableActionFactory = Objects.requireNonNull(repeatableActionFactory);
    }
}
