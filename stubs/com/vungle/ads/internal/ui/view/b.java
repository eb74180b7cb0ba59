// Stand-in for the minified name com.vungle.ads.internal.ui.view.b (Vungle not served): hears a pair of values of the ad view (TaskActionWrapper hands them to n).
package com.vungle.ads.internal.ui.view;

public interface b {
    void a(float first, float second);
}
