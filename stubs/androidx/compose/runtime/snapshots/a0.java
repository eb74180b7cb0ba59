// Minified name androidx.compose.runtime.snapshots.a0 (the app's R8 merged several of its small
// holders under it). Written here: kind 10, the media service's play queue: the queue's media
// ids (d_3), the index of the item playing (b_3, -1 with no queue) and the lock both are changed
// under (c_3); I() steps to the next id (null at the end), n() and m() tell whether there is a
// previous and a next item. k() is the consent details' answer. Other kinds keep the fields their callers read.
package androidx.compose.runtime.snapshots;

import com.garlano.ituner.media.service2.session.mapping.MediaId;

import java.util.ArrayList;
import java.util.List;

public class a0 {
    public final int kind;
    public int b_3;
    public Object c_3;
    public Object d_3;

    /**
     * Kind 11, the inline VAST decoder's playback state: d_3 a read-only state flow of
     * whether the ad plays (c_3 the flow it reads), b_3 the delay it was made with; i() pauses.
     */
    public a0(io.ktor.http.cio.a scope, int delay) {
        this.kind = 11;
        this.b_3 = delay;
        this.c_3 = new kotlinx.coroutines.flow.b1<Boolean>(Boolean.FALSE);
        this.d_3 = new kotlinx.coroutines.flow.d1<Boolean>((kotlinx.coroutines.flow.b1<Boolean>) this.c_3);
    }

    /** Kind 11: pauses the ad. */
    @SuppressWarnings("unchecked")
    public void i() {
        ((kotlinx.coroutines.flow.b1<Boolean>) this.c_3).j(Boolean.FALSE);
    }

    public a0(int kind, byte flag) {
        this.kind = kind;
        if (kind == 10) {
            this.b_3 = -1;
            this.c_3 = new Object();
            this.d_3 = new ArrayList<MediaId>();
        }
    }

    @SuppressWarnings("unchecked")
    private List<MediaId> queue() {
        return (List<MediaId>) d_3;
    }

    /** Moves to the next item of the queue and returns its id, or null when none follows. */
    public MediaId I() {
        synchronized (c_3) {
            List<MediaId> queue = queue();
            if (b_3 + 1 >= queue.size()) {
                return null;
            }
            b_3++;
            return queue.get(b_3);
        }
    }

    /**
     * The consent details that the consent listeners get (c_3 the consent string): whether consent
     * was given. Nothing in the tree shows the check; the plainest form is that the details hold a
     * consent string.
     */
    public boolean k() {
        return c_3 instanceof String && !((String) c_3).isEmpty();
    }

    /** Whether an item comes before the one playing. */
    public boolean n() {
        synchronized (c_3) {
            return b_3 > 0 && !queue().isEmpty();
        }
    }

    /** Whether an item follows the one playing. */
    public boolean m() {
        synchronized (c_3) {
            return b_3 >= 0 && b_3 + 1 < queue().size();
        }
    }
}
