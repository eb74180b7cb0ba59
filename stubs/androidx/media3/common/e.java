// Stand-in for the minified name androidx.media3.common.e (media3 not served): audio attributes over
// ExoPlayer 2's served AudioAttributes; a() gives the framework's attributes (its field a).
package androidx.media3.common;

public final class e {
    /** The framework's audio attributes (a). */
    public static final class Platform {
        public final android.media.AudioAttributes a;

        Platform(android.media.AudioAttributes attributes) {
            this.a = attributes;
        }
    }

    public final com.google.android.exoplayer2.audio.AudioAttributes attributes;

    public e(com.google.android.exoplayer2.audio.AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public Platform a() {
        return new Platform(attributes.getAudioAttributesV21().audioAttributes);
    }
}
