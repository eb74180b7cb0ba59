// Stand-in for the minified name androidx.mediarouter.media.k (MediaRouteDescriptor; the media
// router's internals are not served): a route's description, kept as its bundle; d() is its id.
package androidx.mediarouter.media;

import android.os.Bundle;

public class k {
    public final Bundle a;

    public k(Bundle bundle) {
        this.a = bundle;
    }

    public String d() {
        return a.getString("id");
    }
}
