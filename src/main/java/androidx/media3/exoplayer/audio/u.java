/*
 * Exposes one f0 instance as an implicitly public static final constant shared by every
 * implementer.
 */
package androidx.media3.exoplayer.audio;

public interface u {

    f0 a = new f0();
}
