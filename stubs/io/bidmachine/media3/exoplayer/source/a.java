// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.source.a: a media source, the media item (a) it plays; its
// Factory (d) makes one for an item. No media is loaded here.
package io.bidmachine.media3.exoplayer.source;

public class a {
    public final io.bidmachine.media3.common.v a;

    public a(io.bidmachine.media3.common.v mediaItem) {
        this.a = mediaItem;
    }

    public static class Factory {
        public a d(io.bidmachine.media3.common.v mediaItem) {
            return new a(mediaItem);
        }
    }
}
