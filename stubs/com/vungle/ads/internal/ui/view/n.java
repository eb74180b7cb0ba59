// Stand-in for the minified name com.vungle.ads.internal.ui.view.n (Vungle not served): an ad view
// that takes a pair of values from its callback b (TaskActionWrapper); it keeps the last pair.
package com.vungle.ads.internal.ui.view;

public class n {
    public float first;
    public float second;

    public static void a(n view, float first, float second) {
        view.first = first;
        view.second = second;
    }
}
