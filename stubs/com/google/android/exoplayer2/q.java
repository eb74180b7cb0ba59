// Minified ExoPlayer 2 name com.google.android.exoplayer2.q: the player's component listener, which
// takes the video, audio, text and metadata renderers' events (the served listener interfaces).
// a is the player it serves as its events read it: a.P the player's media metadata, which the
// metadata renderer's output fills in.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public abstract class q implements VideoRendererEventListener, AudioRendererEventListener, TextOutput, MetadataOutput {
    public final PlayerMetadata a = new PlayerMetadata();

    /** The player's media metadata (P). */
    public static final class PlayerMetadata {
        public MediaMetadata P = MediaMetadata.EMPTY;
    }

    @Override
    public void onMetadata(Metadata metadata) {
        a.P = a.P.buildUpon().populateFromMetadata(metadata).build();
    }
}
