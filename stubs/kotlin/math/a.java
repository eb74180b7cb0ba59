// Minified name kotlin.math.a: static helpers R8 merged into one class. Written so far (playback
// part): n(), the time now as a Date (the metadata requests stamp their answers with it).
package kotlin.math;

import java.util.Date;

public final class a {
    private a() {
    }

    public static Date n() {
        return new Date();
    }
}
