// Minified name io.ktor.client.plugins.api.c: the app's R8 gave it to one class holding several of
// its own small holders, told apart by how they are built. Written here:
// - c(service): the media service's sound player holder: the service (b_3), the MediaPlayer it
//   plays (c_3, none until one is made) and the lock both are changed under (d_3);
// - c(27, false): the play statistics of the item being played: the item (b_3), where it was
//   opened from (c_3, the session's statistics extra) and the stream group being tried (d_3),
//   the state of the app's RadioStatisticsRepositoryImpl, which R8 merged in here: statistics()
//   is that recorder, told of what the coordinator set; O records a failed play, P ends the play;
// - c(a, b, c, kind): three values kept as given (a_3, b_3, c_3), e.g. a search's id, stations
//   and podcasts.
// - the draw context (the fragment callback adapter's transforms): the Android
//   canvas drawn on (a_3) and the size (b_3, width and height as floats packed in the high and low
//   32 bits): w() the canvas (b translates, i scales), C() the size, U(size) sets it.
package io.ktor.client.plugins.api;

import android.app.Service;
import android.util.Log;

import com.garlano.ituner.media.service2.dependencies.quality.RadioStatisticsRepositoryImpl;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.StreamWrapper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class c {
    public final int kind;
    public Object a_3;
    public Object b_3;
    public Object c_3;
    public Object d_3;

    /** The sound player holder of a service. */
    public c(Service service) {
        this.kind = 0;
        this.b_3 = service;
        this.d_3 = new Object();
    }

    public c(int kind, boolean flag) {
        this.kind = kind;
        this.statistics = kind == 27 ? new RadioStatisticsRepositoryImpl() : null;
    }

    private RadioStatisticsRepositoryImpl statistics;
    private Object begunItem;
    private Object begunStream;

    /**
     * The play statistics' recorder, told first of the item (opened from c_3) and the stream that
     * the coordinator began since it last looked; the stream keeps the time it began.
     */
    public final RadioStatisticsRepositoryImpl statistics() {
        if (b_3 != null && b_3 != begunItem) {
            begunItem = b_3;
            begunStream = null;
            statistics.reportPlayableBegin((Playable) b_3, (String) c_3);
        }
        if (d_3 != null && d_3 != begunStream) {
            begunStream = d_3;
            StreamWrapper stream = (StreamWrapper) d_3;
            java.util.Date began = stream.getStartDate();
            statistics.reportWrapperBegin(stream);
            if (began != null) {
                stream.setStartDate(began);
            }
        }
        return statistics;
    }

    public c(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.a_3 = a;
        this.b_3 = b;
        this.c_3 = c;
    }

    /** A failed play of item (on stream, when known): recorded, and the failure logged. */
    public final void O(Object item, StreamWrapper stream, String message) {
        if (stream != null) {
            statistics().reportWrapperError();
        } else {
            statistics().reportPlayableParseError();
        }
        String text = message + " (item=" + item + ", stream=" + stream + ", url=" + c_3 + ")";
        Log.w("PlayStatistics", text);
        FirebaseCrashlytics.getInstance().log(text);
    }

    /** The play ended: recorded, and the item, its source and group are let go. */
    public final void P() {
        statistics().reportPlayableEndWithSuccess();
        begunItem = null;
        begunStream = null;
        b_3 = null;
        c_3 = null;
        d_3 = null;
    }

    /** The draw context's canvas. */
    public final Canvas w() {
        return new Canvas((android.graphics.Canvas) a_3);
    }

    /** The draw context's size (packed), 0 when none was set. */
    public final long C() {
        return b_3 == null ? 0L : (Long) b_3;
    }

    public final void U(long size) {
        b_3 = size;
    }

    /** A canvas as the draw context hands it out: b translates, i scales. */
    public static final class Canvas {
        public final android.graphics.Canvas canvas;

        public Canvas(android.graphics.Canvas canvas) {
            this.canvas = canvas;
        }

        public void b(float dx, float dy) {
            canvas.translate(dx, dy);
        }

        public void i(float sx, float sy) {
            canvas.scale(sx, sy);
        }
    }
}
