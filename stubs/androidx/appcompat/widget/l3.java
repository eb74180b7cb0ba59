// Stand-in for the minified name androidx.appcompat.widget.l3: below API 29, the looked-up
// View.computeFitSystemWindows (b) and whether it was looked up yet (a).
package androidx.appcompat.widget;

import java.lang.reflect.Method;

public final class l3 {
    public static boolean a;
    public static Method b;

    private l3() {
    }
}
