// Stand-in for the minified name androidx.media.b: an audio focus request as the playback code keeps
// it; d is the platform request (API 26 on).
package androidx.media;

public final class b {
    public final Object d;

    public b(Object platformRequest) {
        this.d = platformRequest;
    }
}
