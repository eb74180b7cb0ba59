// Stand-in for the minified name androidx.mediarouter.media.d (the media router's global state;
// the router is not served): the selected route (d) and its controller (e), the controller asked
// for a new group route (z) and that pending selection (y_2, whose a is the route's provider).
// b makes a route's unique id, j selects a route, p updates a route's description.
package androidx.mediarouter.media;

import java.util.Collection;

public class d {
    /** A selection waiting for its group route: the provider that makes it (a). */
    public static class Selection {
        public Object a;

        public Selection(Object provider) {
            this.a = provider;
        }
    }

    public z d;
    public n e;
    public n z;
    public Selection y_2;

    public String b(Object provider, String routeId) {
        return provider + ":" + routeId;
    }

    public void j(d router, z route, n controller, int reason, boolean sync, Selection pending, Collection<?> dynamicRoutes) {
        router.d = route;
        router.e = controller;
        v group = route.a();
        if (group != null && dynamicRoutes != null) {
            group.p(dynamicRoutes);
        }
    }

    public void p(z route, k descriptor) {
        route.i(descriptor);
    }
}
