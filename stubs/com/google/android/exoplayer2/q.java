// Minified ExoPlayer 2 name com.google.android.exoplayer2.q: the player's component listener, which
// takes the video, audio, text and metadata renderers' events (the served listener interfaces).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public abstract class q implements VideoRendererEventListener, AudioRendererEventListener, TextOutput, MetadataOutput {
}
