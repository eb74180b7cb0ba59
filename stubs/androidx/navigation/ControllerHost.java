// Hands on the served NavController's host lifecycle state (an internal member of the navigation
// runtime, reachable from Java only), for the navigation state stand-in r.State.h().
package androidx.navigation;

import androidx.lifecycle.Lifecycle;

final class ControllerHost {
    private ControllerHost() {
    }

    static Lifecycle.State hostLifecycleState(NavController controller) {
        return controller.getHostLifecycleState$navigation_runtime_release();
    }
}
