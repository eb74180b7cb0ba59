// Stand-in for the minified name androidx.media3.common.u0 (media3), not served: a track group as the track selector hands it to its track scorer (car/app/utils/a); a_3 its track count.
package androidx.media3.common;

public class u0 {
    public int a_3;
}
