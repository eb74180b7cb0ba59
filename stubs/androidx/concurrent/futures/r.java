// Stand-in for the minified name androidx.concurrent.futures.r: runnables R8 merged into one class,
// the selector (a) picking the body. Written here: 5 hands a task's result (c, null when the task
// failed) to its consumer (b: an androidx.core.provider.f) on the thread it is posted to; 18, run as
// a future's listener, hands the future's value to its callback (b: the future, c: a
// com.google.common.util.concurrent.k), or the failure it ended with; 19 and 21 are written with
// their site (androidx.core.provider.m). Every other selector throws UnsupportedOperationException
// naming itself, as no caller in the build runs it.
package androidx.concurrent.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class r implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final boolean d;

    public r(int selector, Object first, Object second) {
        this.a = selector;
        this.b = first;
        this.c = second;
        this.d = false;
    }

    public r(Object first, Object second, boolean flag, int selector) {
        this.a = selector;
        this.b = first;
        this.c = second;
        this.d = flag;
    }

    @Override
    public void run() {
        switch (a) {
            case 5:
                ((androidx.core.provider.f<Object>) b).accept(c);
                return;
            case 18: {
                Future<?> future = (Future<?>) b;
                com.google.common.util.concurrent.k callback = (com.google.common.util.concurrent.k) c;
                Object value;
                try {
                    value = com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            case 19: {
                // core.provider.m kind 6 (the video test's information lookup with a time limit):
                // the lookup that runs inline when there is no limit, on the one-off executor.
                com.cyleren.i6 lookup = (com.cyleren.i6) b;
                lookup.x((String) c);
                lookup.q((String) c);
                return;
            }
            case 21:
                // core.provider.m kind 7 (Tappx VAST generator request): the generated ad URL goes
                // to the request's callback, as the failure does (upstream.v kind 14).
                ((com.tappx.sdk.android.vastgenerator.InstreamAdUrlCallback) ((androidx.core.provider.m) b).c)
                        .onInstreamAdUrlLoaded((String) c);
                return;
            default:
                throw new UnsupportedOperationException("androidx.concurrent.futures.r: runnable " + a + " is not written yet");
        }
    }
}
