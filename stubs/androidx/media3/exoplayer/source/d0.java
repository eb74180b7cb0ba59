// Media3's minified name androidx.media3.exoplayer.source.d0 (media3 is not served here): a media period's id (which period of which window), as the
// analytics collector is handed it; its callers read none of its members.
package androidx.media3.exoplayer.source;

public class d0 {
}
