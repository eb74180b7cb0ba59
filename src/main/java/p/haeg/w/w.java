package p.haeg.w;

import p.haeg.ads.Logger;

/** Logs the engine's background events that no other handler takes. */
public final class w {
    private w() {
    }

    public static void a(t event) {
        Logger.debug("unhandled engine event " + event.name);
    }
}
