// Media3's minified name androidx.media3.exoplayer.source.z (media3 is not served here): a load's media data, as the
// analytics collector is handed it; its callers read none of its members.
package androidx.media3.exoplayer.source;

public class z {
}
