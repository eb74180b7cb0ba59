// Minified ExoPlayer 2 name com.google.android.exoplayer2.audio.z: the audio sink made from its
// builder (the merged settings holder eh: a_3 the context, d the processor chain), the served
// DefaultAudioSink (a).
package com.google.android.exoplayer2.audio;

import android.content.Context;
import com.ironsource.adqualitysdk.sdk.resolver.eh;

public class z {
    public final DefaultAudioSink a;

    public z(eh builder) {
        DefaultAudioSink.Builder served = builder.a_3 instanceof Context
                ? new DefaultAudioSink.Builder((Context) builder.a_3) : new DefaultAudioSink.Builder();
        if (builder.d instanceof AudioProcessorChain) {
            served.setAudioProcessorChain((AudioProcessorChain) builder.d);
        }
        this.a = served.build();
    }
}
