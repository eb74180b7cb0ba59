// Stand-in for the minified name io.bidmachine.media3.common.c (media3 not served): audio attributes over
// ExoPlayer 2's served AudioAttributes; a() gives the framework's attributes (its field a).
package io.bidmachine.media3.common;

public final class c {
    /** The framework's audio attributes (a). */
    public static final class Platform {
        public final android.media.AudioAttributes a;

        Platform(android.media.AudioAttributes attributes) {
            this.a = attributes;
        }
    }

    public final com.google.android.exoplayer2.audio.AudioAttributes attributes;

    public c(com.google.android.exoplayer2.audio.AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public Platform a() {
        return new Platform(attributes.getAudioAttributesV21().audioAttributes);
    }
}
