// Stand-in for the minified name com.tappx.a.j (Tappx not served): a banner's refresh loader: b
// whether a refresh is due, c whether the banner is shown, g loads the next ad.
package com.tappx.a;

public final class j {
    private final Runnable load;
    public boolean due;
    public boolean shown;

    public j(Runnable load) {
        this.load = load;
    }

    public static boolean b(j loader) {
        return loader.due;
    }

    public static boolean c(j loader) {
        return loader.shown;
    }

    public static void g(j loader) {
        loader.due = false;
        loader.load.run();
    }
}
