// Stand-in for the minified name androidx.fragment.app.v1: a the platform transition
// implementation (null: the served fragment library runs its own); b(fragment) the fragment's enter
// transition callback (its getter is package-private on the served Fragment).
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public final class v1 {
    public static a2 a;

    public static SharedElementCallback b(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }

    private v1() {
    }
}
