// Stand-in for the minified name p.haeg.ads.r9: the click of an o9.f item runs its action.
package p.haeg.ads;

import android.view.View;

import kotlin.jvm.functions.a;

public final class r9 {
    private r9() {
    }

    public static void a(o9.f item, a action, View view) {
        action.invoke();
    }
}
