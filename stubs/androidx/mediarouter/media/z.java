// Stand-in for the minified name androidx.mediarouter.media.z (a route of the media router, which
// is not served): its provider, id within the provider, unique id and description (i updates
// the description and tells whether it changed); a() is the route as a group, null when it is none.
package androidx.mediarouter.media;

public class z {
    public final Object a_3;
    public final String b_3;
    public final String c_3;
    public k d_3;

    public z(Object provider, String routeId, String uniqueId) {
        this.a_3 = provider;
        this.b_3 = routeId;
        this.c_3 = uniqueId;
    }

    public int i(k descriptor) {
        if (d_3 == descriptor) {
            return 0;
        }
        d_3 = descriptor;
        return 1;
    }

    public v a() {
        return this instanceof v ? (v) this : null;
    }
}
