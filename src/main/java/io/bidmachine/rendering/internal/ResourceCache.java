package io.bidmachine.rendering.internal;

/** The renderer's default colours: white for what moves, half-transparent black behind it. */
public final class ResourceCache {
    public static final int accentColor = 0xFFFFFFFF;
    public static final int backgroundColor = 0x80000000;

    private ResourceCache() {
    }
}
