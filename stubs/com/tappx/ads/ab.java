// Stand-in for the minified name com.tappx.ads.ab (Tappx not served): the instream VAST URL
// generator's task owner: a where its results are posted (the main thread), b the generator that
// turns a request into the ad's URL.
package com.tappx.ads;

import android.os.Handler;
import android.os.Looper;

import com.tappx.sdk.android.vastgenerator.TappxVastGeneratorRequest;

public final class ab {
    /** Runs a task where the owner's results are delivered. */
    public interface Poster {
        void b(Runnable task);
    }

    /** Builds the ad's URL for a request. */
    public interface Generator {
        String b(TappxVastGeneratorRequest request);
    }

    private final Poster poster;
    private final Generator generator;

    public ab(Generator generator) {
        Handler main = new Handler(Looper.getMainLooper());
        this.poster = main::post;
        this.generator = generator;
    }

    public static Poster a(ab owner) {
        return owner.poster;
    }

    public static Generator b(ab owner) {
        return owner.generator;
    }
}
