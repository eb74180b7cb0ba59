// Stand-in for the minified name androidx.mediarouter.media.v (a dynamic group route of the media
// router, which is not served): p keeps the descriptions of the group's member routes.
package androidx.mediarouter.media;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class v extends z {
    public final List<Object> e_3 = new ArrayList<>();

    public v(Object provider, String routeId, String uniqueId) {
        super(provider, routeId, uniqueId);
    }

    public void p(Collection<?> dynamicRoutes) {
        e_3.clear();
        e_3.addAll(dynamicRoutes);
    }
}
