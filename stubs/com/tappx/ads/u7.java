// Stand-in for the minified name com.tappx.ads.u7 (Tappx not served): a network request of the
// SDK: q whether it was cancelled, a(String) a marker in its log, a(Object) its response, a(Exception)
// its failure, c ends it with a last marker. The response and failure go to the listener it was made
// with.
package com.tappx.ads;

import java.util.ArrayList;
import java.util.List;

public class u7 {
    /** Told the request's response or failure. */
    public interface Listener {
        void onResponse(Object response);

        void onError(Exception error);
    }

    private final Listener listener;
    private final List<String> markers = new ArrayList<>();
    private volatile boolean canceled;
    private boolean finished;

    public u7(Listener listener) {
        this.listener = listener;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean q() {
        return canceled;
    }

    public void a(String marker) {
        markers.add(marker);
    }

    public void a(Object response) {
        if (listener != null) listener.onResponse(response);
    }

    public void a(Exception error) {
        if (listener != null) listener.onError(error);
    }

    public void c(String marker) {
        markers.add(marker);
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
