// Minified ExoPlayer name com.google.android.exoplayer2.source.dash.manifest.j: a range of a
// DASH segment's URI (a reference, a start and a length; -1 for an open length).
package com.google.android.exoplayer2.source.dash.manifest;

public class j {
    public final String uri;
    public final long start;
    public final long length;

    public j(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
