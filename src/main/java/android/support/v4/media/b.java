package android.support.v4.media;

/**
 * The media browser implementation's callback holder (minified name of the app's bundled
 * media-compat): it keeps the implementation it serves.
 */
public final class b {
    public final g a;

    public b(g impl) {
        this.a = impl;
    }
}
