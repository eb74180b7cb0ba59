// Minified name androidx.media3.exoplayer.offline.e (media3 is not served here; the app's R8 gave
// the name to one class holding several of its own small state holders, told apart by how they
// are built). The interstitial load listener (`t`, `u`, `p`, `s`). The forms the media service builds for its coordinator: the audio focus
// holder of a service (its AudioManager in b_3, the focus request it holds in c_3), and the
// holders built from the Application or a kind number, which keep what they are given.
package androidx.media3.exoplayer.offline;

import android.app.Application;
import android.app.Service;
import android.content.Context;

public class e {
    public final int kind;
    public Object a_3;
    public Object b_3;
    public Object c_3;
    public Object d_3;

    /** The audio focus holder of a service. */
    public e(Service service) {
        this.kind = 0;
        this.a_3 = service;
        this.b_3 = service.getSystemService(Context.AUDIO_SERVICE);
    }

    public e(Application application) {
        this.kind = 1;
        this.a_3 = application;
    }

    public e(int kind) {
        this.kind = kind;
    }

    /** A kind number and what it is given (kind 20: the ad manager's analytics dispatcher and its ad preferences). */
    public e(int kind, Object b, Object c) {
        this.kind = kind;
        this.b_3 = b;
        this.c_3 = c;
    }

    /**
     * The download manager form of the player and the playback repository
     * (LazyComponents): it keeps the web store's media DAO (b_3) and the rating repository (c_3)
     * that it is built over.
     */
    public e(Object mediaDao, Object ratings) {
        this.kind = 31;
        this.b_3 = mediaDao;
        this.c_3 = ratings;
    }

    /**
     * The pending tracks form (TrackPrefetcher's queue): starts with the list it is given (d_3);
     * n adds tracks after them, o drains them.
     */
    public e(java.util.List<?> pending) {
        this.kind = 32;
        this.d_3 = pending;
    }

    /**
     * The interstitial load listener form: the interstitial manager's task to run when
     * a load has finished (it shows the loaded ad, or has the manager load again when none came).
     */
    public e(Runnable onLoadFinished) {
        this.kind = -1;
        this.a_3 = onLoadFinished;
    }

    /** An interstitial load finished, with its result: the load listener form runs its task. */
    public void t(Object loadResult) {
        if (a_3 instanceof Runnable) {
            ((Runnable) a_3).run();
        }
    }

    /** A paid event of the loaded interstitial, with its value: nothing to do for the task form. */
    public void u(Object loadResult, Object paidValue) {
    }

    /** The interstitial was shown. */
    public void p(Object loadResult) {
    }

    /** The interstitial was dismissed. */
    public void s(Object loadResult) {
    }

    /** The billing service bridge form: logs a billing event with the flow it came from. */
    public void A(Object event, int launchSource) {
        android.util.Log.w("BillingLogger", "billing event " + event + " from " + launchSource);
    }

    /**
     * The download holder form (foundation.a kind 21 hands it the requests to
     * download): keeps the requests handed in (d_3), in order, after the ones it already holds.
     */
    public Object n(java.util.List<?> requests, kotlin.coroutines.Continuation<?> continuation) {
        java.util.List<Object> held = new java.util.ArrayList<>();
        if (d_3 instanceof java.util.List) {
            held.addAll((java.util.List<?>) d_3);
        }
        held.addAll(requests);
        d_3 = held;
        return kotlin.Unit.INSTANCE;
    }

    /** n from code that is not a coroutine (the pending tracks form): the same keeping. */
    public Object n(java.util.List<?> requests) {
        return n(requests, null);
    }

    /** The pending tracks form's drain: the tracks it holds, in order; it holds none after. */
    @SuppressWarnings("unchecked")
    public java.util.List<com.garlano.mytunerlib.settings.options.TrackItem> o() {
        java.util.List<com.garlano.mytunerlib.settings.options.TrackItem> held = new java.util.ArrayList<>();
        if (d_3 instanceof java.util.List) {
            held.addAll((java.util.List<com.garlano.mytunerlib.settings.options.TrackItem>) d_3);
        }
        d_3 = null;
        return held;
    }

    /** The download holder form's one request (an episode): kept after the ones it holds, as n keeps a list. */
    public Object m(Object request, kotlin.coroutines.Continuation<?> continuation) {
        return n(request == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(request), continuation);
    }

    /** The download holder form's stop: the requests it holds are dropped. */
    public Object o(kotlin.coroutines.Continuation<?> continuation) {
        d_3 = null;
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The Wi-Fi info form (c_3 the channel its ConnectivityCallback publishes to; c0 kind 10
     * unregisters it): the network callback registered for it, held in b_3.
     */
    public android.net.ConnectivityManager.NetworkCallback l() {
        return (android.net.ConnectivityManager.NetworkCallback) b_3;
    }
}
